package com.sysalio.connected.sdk.remoting.tc.mediaplayer;

/**
 * Listener for the subscribePlaylistNumAlbums methods of the media player
 * adapters.
 * 
 */
public interface MediaPlayerPlaylistNumAlbumsChangedListener {

    /**
     * Raised when the value changes.
     * 
     * @param value
     *            Integer The new value
     */
    void onPlaylistNumAlbumsChanged(final Integer value);

}
