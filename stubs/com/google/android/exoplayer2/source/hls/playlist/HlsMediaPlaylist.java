// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer:exoplayer-core/-hls/-dash/-smoothstreaming/-ui 2.8.x; Maven
// Central serves only 2.14.2 and 2.19.1, without this surface): a media player is a renderer and a device, so
// only what the app calls is here, as a player state machine with media sources and no decoding.
package com.google.android.exoplayer2.source.hls.playlist;

import java.util.List;

/** A media playlist: its segments, and whether it is complete (#EXT-X-ENDLIST) or live. */
public final class HlsMediaPlaylist extends HlsPlaylist {

    /** A segment: its URL (as written, maybe relative) and duration. */
    public static final class Segment {
        public final String url;
        public final long durationUs;

        public Segment(String url, long durationUs) {
            this.url = url;
            this.durationUs = durationUs;
        }
    }

    public final List<Segment> segments;
    public final boolean hasEndTag;
    public final long durationUs;

    /**
     * ExoPlayer's constructor takes many more playlist fields, such as media sequence, version and
     * target duration; here only the segments and the end tag are kept.
     */
    public HlsMediaPlaylist(String baseUri, List<Segment> segments, boolean hasEndTag) {
        super(baseUri);
        this.segments = segments;
        this.hasEndTag = hasEndTag;
        long duration = 0;
        for (Segment segment : segments) {
            duration += segment.durationUs;
        }
        this.durationUs = duration;
    }
}
