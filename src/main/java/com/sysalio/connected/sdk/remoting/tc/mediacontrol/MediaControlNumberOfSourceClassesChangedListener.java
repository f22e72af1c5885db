/*
 * Single-method callback that takes no arguments, so no count is passed to it.
 */
package com.sysalio.connected.sdk.remoting.tc.mediacontrol;

public interface MediaControlNumberOfSourceClassesChangedListener {
	
	void onNumberOfSourceClassesChanged();
}
