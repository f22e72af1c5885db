/*
 * Single-method callback receiving an item ID and a main sound property wrapper. Lambdas can
 * implement it.
 */
package com.sysalio.connected.sdk.remoting.tc.mediacontrol;

import com.sysalio.connected.sdk.remoting.tc.structs.MediaControlMainSoundPropertyWrapper;

public interface MediaControlMainSinkSoundPropertyChangedListener {
	
	void onMainSinkSoundPropertyChanged(Integer itemID, MediaControlMainSoundPropertyWrapper mainSoundPropertyInfo);
}
