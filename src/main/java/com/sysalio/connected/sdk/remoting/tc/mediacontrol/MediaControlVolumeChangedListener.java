/*
 * Single-method callback receiving an item ID and an Integer volume.
 */
package com.sysalio.connected.sdk.remoting.tc.mediacontrol;

public interface MediaControlVolumeChangedListener {
	
	void onVolumeChanged(Integer itemID, Integer volume);
}
