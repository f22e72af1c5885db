// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer:exoplayer-core/-hls/-dash/-smoothstreaming/-ui 2.8.x; Maven
// Central serves only 2.14.2 and 2.19.1, without this surface): a media player is a renderer and a device, so
// only what the app calls is here, as a player state machine with media sources and no decoding.
package com.google.android.exoplayer2.source;

import android.os.Handler;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.upstream.Allocator;

import java.io.IOException;

/** A source of media: prepared by a player, it tells its timeline and creates the periods of it. */
public interface MediaSource {

    /** Told of a source's timeline and manifest, whenever they change. */
    interface SourceInfoRefreshListener {
        void onSourceInfoRefreshed(MediaSource source, Timeline timeline, Object manifest);
    }

    /** Which period of the source's timeline. */
    final class MediaPeriodId {
        public final int periodIndex;
        public final long windowSequenceNumber;

        public MediaPeriodId(int periodIndex) {
            this(periodIndex, -1);
        }

        public MediaPeriodId(int periodIndex, long windowSequenceNumber) {
            this.periodIndex = periodIndex;
            this.windowSequenceNumber = windowSequenceNumber;
        }

        public MediaPeriodId copyWithPeriodIndex(int newPeriodIndex) {
            return periodIndex == newPeriodIndex ? this : new MediaPeriodId(newPeriodIndex, windowSequenceNumber);
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof MediaPeriodId && ((MediaPeriodId) obj).periodIndex == periodIndex
                    && ((MediaPeriodId) obj).windowSequenceNumber == windowSequenceNumber;
        }

        @Override
        public int hashCode() {
            return 31 * periodIndex + (int) windowSequenceNumber;
        }
    }

    void addEventListener(Handler handler, MediaSourceEventListener eventListener);

    void removeEventListener(MediaSourceEventListener eventListener);

    void prepareSource(ExoPlayer player, boolean isTopLevelSource, SourceInfoRefreshListener listener);

    void maybeThrowSourceInfoRefreshError() throws IOException;

    MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator);

    void releasePeriod(MediaPeriod mediaPeriod);

    void releaseSource(SourceInfoRefreshListener listener);
}
