/*
 * Single-method callback receiving an item ID, an Integer stage and a collection of main sound
 * property wrappers.
 */
package com.sysalio.connected.sdk.remoting.tc.mediacontrol;

import com.sysalio.connected.sdk.remoting.tc.structs.MediaControlMainSoundPropertyWrapper;

import java.util.Collection;

public interface MediaControlSinkUpdateChangedListener {
	
	void onSinkUpdateChanged(Integer itemID, Integer stage, Collection<MediaControlMainSoundPropertyWrapper> properties);
}
