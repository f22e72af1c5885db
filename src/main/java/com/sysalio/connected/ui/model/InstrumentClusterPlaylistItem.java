/*
 * Immutable holder of a track's title, artist and album; any of them may be null, and with no
 * equals two items with the same texts are still different objects.
 */
package com.sysalio.connected.ui.model;

/**
 * A track of the playlist the instrument cluster shows.
 */
public class InstrumentClusterPlaylistItem {

    private final String mTitle;

    private final String mArtist;

    private final String mAlbum;

    public InstrumentClusterPlaylistItem(String title, String artist, String album) {
        mTitle = title;
        mArtist = artist;
        mAlbum = album;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getArtist() {
        return mArtist;
    }

    public String getAlbum() {
        return mAlbum;
    }
}
