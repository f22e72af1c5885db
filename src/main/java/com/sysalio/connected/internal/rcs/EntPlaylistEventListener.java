package com.sysalio.connected.internal.rcs;

/**
 * Listener for entertainment playlist events.
 * 
 */
public interface EntPlaylistEventListener {

    /**
     * Callback for the entertainment playlist event.
     * 
     * @param currentPlaylistSelection
     *            The current playlist selection.
     * @param hasPlaylistEntries
     *            The hasPlaylistEntries.
     * @param playlistName
     *            The playlistName.
     */
    void onEntPlaylistEvent(int currentPlaylistSelection, int hasPlaylistEntries,
            String[] playlistName);
}
