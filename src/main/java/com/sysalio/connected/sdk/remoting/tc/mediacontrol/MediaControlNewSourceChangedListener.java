/*
 * Single-method callback whose only argument is a source type wrapper.
 */
package com.sysalio.connected.sdk.remoting.tc.mediacontrol;

import com.sysalio.connected.sdk.remoting.tc.structs.MediaControlSourceTypeWrapper;

public interface MediaControlNewSourceChangedListener {
	
	void onNewSourceChanged(MediaControlSourceTypeWrapper newSource);
}
