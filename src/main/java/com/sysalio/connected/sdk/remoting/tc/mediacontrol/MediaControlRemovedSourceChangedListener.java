/*
 * Single-method callback whose only argument is an Integer item ID.
 */
package com.sysalio.connected.sdk.remoting.tc.mediacontrol;

public interface MediaControlRemovedSourceChangedListener {
	
	void onRemovedSourceChanged(Integer removedSourceItemID);
}
