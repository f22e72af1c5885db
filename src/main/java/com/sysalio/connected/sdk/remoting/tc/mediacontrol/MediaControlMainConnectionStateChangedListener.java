/*
 * Single-method callback receiving an item ID and a ConnectionState2 value.
 */
package com.sysalio.connected.sdk.remoting.tc.mediacontrol;

import com.sysalio.messaging.HeadUnitTypes;

public interface MediaControlMainConnectionStateChangedListener {
	
	void onMainConnectionStateChanged(Integer itemID, HeadUnitTypes.ConnectionState2 connectionState);
}
