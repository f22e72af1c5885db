package com.sysalio.connected.sdk.remoting.tc.mediaplayer;

import com.sysalio.connected.sdk.remoting.tc.structs.QueryWrapper;

/**
 * Listener for the subscribeQueryOfCurrentPlaylist methods of the media player
 * adapters.
 * 
 */
public interface MediaPlayerQueryOfCurrentPlaylistChangedListener {

    /**
     * Raised when the value changes.
     * 
     * @param value
     *            QueryWrapper The new value
     */
    void onQueryOfCurrentPlaylistChanged(final QueryWrapper value);

}
