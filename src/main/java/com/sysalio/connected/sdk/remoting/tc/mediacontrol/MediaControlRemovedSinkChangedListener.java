/*
 * Single-method callback whose only argument is an Integer item ID.
 */
package com.sysalio.connected.sdk.remoting.tc.mediacontrol;

public interface MediaControlRemovedSinkChangedListener {
	
	void onRemovedSinkChanged(Integer removedSinkItemID);
}
