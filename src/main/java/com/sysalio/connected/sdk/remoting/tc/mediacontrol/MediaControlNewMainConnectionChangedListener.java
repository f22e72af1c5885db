/*
 * Single-method callback whose only argument is a main connection type wrapper. A lambda can
 * implement it.
 */
package com.sysalio.connected.sdk.remoting.tc.mediacontrol;

import com.sysalio.connected.sdk.remoting.tc.structs.MediaControlMainConnectionTypeWrapper;

public interface MediaControlNewMainConnectionChangedListener {
	
	void onNewMainConnectionChanged(MediaControlMainConnectionTypeWrapper newMainConnection);
}
