/*
 * Single-method callback receiving an item ID, an Integer stage and a collection of main sound
 * property wrappers. A lambda can implement it.
 */
package com.sysalio.connected.sdk.remoting.tc.mediacontrol;

import com.sysalio.connected.sdk.remoting.tc.structs.MediaControlMainSoundPropertyWrapper;

import java.util.Collection;

public interface MediaControlSourceUpdateChangedListener {
	
	void onSourceUpdateChanged(Integer itemID, Integer stage, Collection<MediaControlMainSoundPropertyWrapper> properties);
}
