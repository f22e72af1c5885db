// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer:exoplayer-core/-hls/-dash/-smoothstreaming/-ui 2.8.x; Maven
// Central serves only 2.14.2 and 2.19.1, without this surface): a media player is a renderer and a device, so
// only what the app calls is here, as a player state machine with media sources and no decoding.
package com.google.android.exoplayer2;

/** Constants. */
public final class C {
    /** A time or duration that is not known. */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;
    /** The end of a source, as a buffered position. */
    public static final long TIME_END_OF_SOURCE = Long.MIN_VALUE;
    public static final long LENGTH_UNSET = -1;
    public static final int RESULT_END_OF_INPUT = -1;
    public static final int INDEX_UNSET = -1;

    public static final int TYPE_DASH = 0;
    public static final int TYPE_SS = 1;
    public static final int TYPE_HLS = 2;
    public static final int TYPE_OTHER = 3;

    public static final int TRACK_TYPE_AUDIO = 1;

    private C() {
    }

    public static long usToMs(long timeUs) {
        return (timeUs == TIME_UNSET || timeUs == TIME_END_OF_SOURCE) ? timeUs : (timeUs / 1000);
    }

    public static long msToUs(long timeMs) {
        return (timeMs == TIME_UNSET || timeMs == TIME_END_OF_SOURCE) ? timeMs : (timeMs * 1000);
    }
}
