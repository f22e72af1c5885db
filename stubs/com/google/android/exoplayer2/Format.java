// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer:exoplayer-core/-hls/-dash/-smoothstreaming/-ui 2.8.x; Maven
// Central serves only 2.14.2 and 2.19.1, without this surface): a media player is a renderer and a device, so
// only what the app calls is here, as a player state machine with media sources and no decoding.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.metadata.Metadata;

/** A track's format, as far as a track selection tells it: its id, bit rate, codecs and metadata. */
public final class Format {
    public final String id;
    public final int bitrate;
    public final String codecs;
    public final Metadata metadata;
    public final String sampleMimeType;

    /**
     * Public here; ExoPlayer's Format is built through its static create methods.
     */
    public Format(String id, int bitrate, String codecs, Metadata metadata, String sampleMimeType) {
        this.id = id;
        this.bitrate = bitrate;
        this.codecs = codecs;
        this.metadata = metadata;
        this.sampleMimeType = sampleMimeType;
    }
}
