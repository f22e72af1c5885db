/*
 * Callback contract that the media browser adapters accept through subscribeInitials and
 * unsubscribeInitials.
 */
package com.sysalio.connected.sdk.remoting.tc.mediabrowser;

import com.sysalio.connected.sdk.remoting.tc.structs.MediaInitialWrapper;

import java.util.Collection;

/**
 * Listener for the initials (first characters and their positions) of a media browser view.
 */
public interface MediaBrowserInitialsChangedListener {
	/**
	 * The viewId matches the Integer that createView returned, which tells a caller with several
	 * views which one changed.
	 */
	void onInitialsChanged(Integer viewId, Collection<MediaInitialWrapper> initials);
}
