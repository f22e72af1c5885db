/*
 * Immutable holder read through public final fields; toString gives e.g. "artist=A, album=null,
 * title=T", printing null for missing values.
 */
package com.sysalio.connected.ui.model;

/**
 * What the head unit shows of the media playing: artist, album and title.
 */
public class MultimediaInfo {

    public final String artist;

    public final String album;

    public final String title;

    public MultimediaInfo(String artist, String album, String title) {
        this.artist = artist;
        this.album = album;
        this.title = title;
    }

    @Override
    public String toString() {
        return "artist=" + artist + ", album=" + album + ", title=" + title;
    }
}
