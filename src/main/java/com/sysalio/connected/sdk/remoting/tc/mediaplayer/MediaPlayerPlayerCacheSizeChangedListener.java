package com.sysalio.connected.sdk.remoting.tc.mediaplayer;

import com.sysalio.connected.sdk.remoting.tc.structs.CacheSizeWrapper;

/**
 * Listener for the subscribePlayerCacheSize methods of the media player
 * adapters.
 * 
 */
public interface MediaPlayerPlayerCacheSizeChangedListener {

    /**
     * Raised when the value changes.
     * 
     * @param value
     *            CacheSizeWrapper The new value
     */
    void onPlayerCacheSizeChanged(final CacheSizeWrapper value);

}
