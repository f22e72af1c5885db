/*
 * Single-method callback receiving an item ID and a notification payload wrapper. Lambdas can
 * implement it.
 */
package com.sysalio.connected.sdk.remoting.tc.mediacontrol;

import com.sysalio.connected.sdk.remoting.tc.structs.MediaControlNotificationPayloadWrapper;

public interface MediaControlSourceNotificationChangedListener {
	
	void onSourceNotificationChanged(Integer itemID, MediaControlNotificationPayloadWrapper notifyPayload);
}
