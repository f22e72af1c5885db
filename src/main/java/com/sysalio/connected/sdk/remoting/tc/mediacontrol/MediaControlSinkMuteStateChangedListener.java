/*
 * Single-method callback receiving an item ID and a HeadUnitTypes MuteState.
 */
package com.sysalio.connected.sdk.remoting.tc.mediacontrol;

import com.sysalio.messaging.HeadUnitTypes;

public interface MediaControlSinkMuteStateChangedListener {
	
	void onSinkMuteStateChanged(Integer itemID, HeadUnitTypes.MuteState muteState);
}
