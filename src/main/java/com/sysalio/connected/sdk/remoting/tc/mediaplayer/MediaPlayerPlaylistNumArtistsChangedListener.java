package com.sysalio.connected.sdk.remoting.tc.mediaplayer;

/**
 * Listener for the subscribePlaylistNumArtists methods of the media player
 * adapters.
 * 
 */
public interface MediaPlayerPlaylistNumArtistsChangedListener {

    /**
     * Raised when the value changes.
     * 
     * @param value
     *            Integer The new value
     */
    void onPlaylistNumArtistsChanged(final Integer value);

}
