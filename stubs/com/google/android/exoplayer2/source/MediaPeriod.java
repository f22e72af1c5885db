// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer:exoplayer-core/-hls/-dash/-smoothstreaming/-ui 2.8.x; Maven
// Central serves only 2.14.2 and 2.19.1, without this surface): a media player is a renderer and a device, so
// only what the app calls is here, as a player state machine with media sources and no decoding.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.upstream.Allocator;

import java.io.IOException;

/** The media of one period, created by its source for a player; it is prepared, then loads. */
public interface MediaPeriod {

    /** Told when the period is prepared. */
    interface Callback {
        void onPrepared(MediaPeriod mediaPeriod);
    }

    void prepare(Callback callback, long positionUs);

    /** Throws the error that stopped the period's preparation or loading, if any. */
    void maybeThrowPrepareError() throws IOException;

    TrackGroupArray getTrackGroups();

    /** How far the media is loaded: C.TIME_END_OF_SOURCE once all of it is. */
    long getBufferedPositionUs();

    long seekToUs(long positionUs);
}
