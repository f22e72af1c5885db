/*
 * Single-method callback whose only argument is a sink type wrapper.
 */
package com.sysalio.connected.sdk.remoting.tc.mediacontrol;

import com.sysalio.connected.sdk.remoting.tc.structs.MediaControlSinkTypeWrapper;

public interface MediaControlNewSinkChangedListener {
	
	void onNewSinkChanged(MediaControlSinkTypeWrapper newSink);
}
