/*
 * Single-method callback receiving an item ID and an Integer timing value.
 */
package com.sysalio.connected.sdk.remoting.tc.mediacontrol;

public interface MediaControlTimingInformationChangedListener {
	
	void onTimingInformationChanged(Integer itemID, Integer timingInformation);
}
