/*
 * Single-method callback receiving an item ID and a notification configuration wrapper. A lambda
 * can implement it.
 */
package com.sysalio.connected.sdk.remoting.tc.mediacontrol;

import com.sysalio.connected.sdk.remoting.tc.structs.MediaControlNotificationConfigurationWrapper;

public interface MediaControlMainSinkNotificationConfigurationChangedListener {
	
	void onMainSinkNotificationConfigurationChanged(Integer itemID, MediaControlNotificationConfigurationWrapper notificationConfiguration);
}
