/*
 * Single-method callback receiving an item ID and an availability type wrapper. A lambda can
 * implement it.
 */
package com.sysalio.connected.sdk.remoting.tc.mediacontrol;

import com.sysalio.connected.sdk.remoting.tc.structs.MediaControlAvailabilityTypeWrapper;

public interface MediaControlSinkAvailabilityChangedListener {
	
	void onSinkAvailabilityChanged(Integer itemID, MediaControlAvailabilityTypeWrapper availability);
}
