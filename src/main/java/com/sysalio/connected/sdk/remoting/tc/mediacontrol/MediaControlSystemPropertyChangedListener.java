/*
 * Single-method callback whose only argument is a system property wrapper, with no item ID.
 */
package com.sysalio.connected.sdk.remoting.tc.mediacontrol;

import com.sysalio.connected.sdk.remoting.tc.structs.MediaControlSystemPropertyWrapper;

public interface MediaControlSystemPropertyChangedListener {
	
	void onSystemPropertyChanged(MediaControlSystemPropertyWrapper systemPropertyInfo);
}
