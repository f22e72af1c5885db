// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer:exoplayer-core/-hls/-dash/-smoothstreaming/-ui 2.8.x; Maven
// Central serves only 2.14.2 and 2.19.1, without this surface): a media player is a renderer and a device, so
// only what the app calls is here, as a player state machine with media sources and no decoding.
package com.google.android.exoplayer2.source.hls.playlist;

import java.util.List;

/** A master playlist: the variant streams, each a media playlist's URL. */
public final class HlsMasterPlaylist extends HlsPlaylist {

    /** A variant: its URL (as written, maybe relative) and declared bandwidth. */
    public static final class HlsUrl {
        public final String url;
        /**
         * ExoPlayer's HlsUrl carries a Format holding the bitrate, not a separate bandwidth field.
         */
        public final int bandwidth;

        public HlsUrl(String url, int bandwidth) {
            this.url = url;
            this.bandwidth = bandwidth;
        }
    }

    public final List<HlsUrl> variants;

    public HlsMasterPlaylist(String baseUri, List<HlsUrl> variants) {
        super(baseUri);
        this.variants = variants;
    }
}
