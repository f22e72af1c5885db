// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer:exoplayer-core/-hls/-dash/-smoothstreaming/-ui 2.8.x; Maven
// Central serves only 2.14.2 and 2.19.1, without this surface): a media player is a renderer and a device, so
// only what the app calls is here, as a player state machine with media sources and no decoding.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.util.Collections;

/** A progressive stream or file at one URI: one window of unknown duration, its period loads the URI. */
public final class ExtractorMediaSource extends BaseMediaSource {
    private final Uri uri;
    private final DataSource.Factory dataSourceFactory;

    /** Makes extractor sources that read through the data sources of a factory. */
    public static final class Factory {
        private final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public ExtractorMediaSource createMediaSource(Uri uri) {
            return new ExtractorMediaSource(uri, dataSourceFactory);
        }
    }

    private ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    protected void prepareSourceInternal(ExoPlayer player, boolean isTopLevelSource) {
        // The duration stays unknown and the window unseekable here, whereas ExoPlayer tells a new
        // timeline once the extractor has read the duration and seek map.
        refreshSourceInfo(new SinglePeriodTimeline(C.TIME_UNSET, false, false), null);
    }

    @Override
    public MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator) {
        return createLoadingPeriod(id, dataSourceFactory.createDataSource(), Collections.singletonList(new DataSpec(uri)));
    }

    @Override
    public void releasePeriod(MediaPeriod mediaPeriod) {
        ((LoadingMediaPeriod) mediaPeriod).release();
    }

    @Override
    protected void releaseSourceInternal() {
    }
}
