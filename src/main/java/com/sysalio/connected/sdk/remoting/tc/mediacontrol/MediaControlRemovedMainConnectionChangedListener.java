/*
 * Single-method callback whose only argument is an Integer item ID.
 */
package com.sysalio.connected.sdk.remoting.tc.mediacontrol;

public interface MediaControlRemovedMainConnectionChangedListener {
	
	void onRemovedMainConnectionChanged(Integer removedMainConnectionItemID);
}
