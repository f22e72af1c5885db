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

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * A source described by a manifest (HLS playlist, DASH or SmoothStreaming manifest): on prepare the
 * manifest is loaded on a loader thread, then the timeline is told (one window); a load failure is
 * thrown by maybeThrowSourceInfoRefreshError. Its period loads the media the manifest names.
 */
public abstract class ManifestMediaSource extends BaseMediaSource {
    protected final Uri manifestUri;
    protected final DataSource.Factory dataSourceFactory;
    private volatile IOException manifestError;
    private volatile List<DataSpec> media = Collections.emptyList();

    /** What a loaded manifest gives: the media to load, the window's duration, whether it changes. */
    protected static final class LoadedManifest {
        final Object manifest;
        final List<DataSpec> media;
        final long durationUs;
        final boolean isDynamic;

        public LoadedManifest(Object manifest, List<DataSpec> media, long durationUs, boolean isDynamic) {
            this.manifest = manifest;
            this.media = media;
            this.durationUs = durationUs;
            this.isDynamic = isDynamic;
        }
    }

    protected ManifestMediaSource(Uri manifestUri, DataSource.Factory dataSourceFactory) {
        this.manifestUri = manifestUri;
        this.dataSourceFactory = dataSourceFactory;
    }

    protected abstract LoadedManifest loadManifest() throws IOException;

    /** All bytes at a URI, read through a data source of the factory. */
    protected final byte[] load(Uri uri) throws IOException {
        DataSource dataSource = dataSourceFactory.createDataSource();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8 * 1024];
        try {
            dataSource.open(new DataSpec(uri));
            int read;
            while ((read = dataSource.read(buffer, 0, buffer.length)) != C.RESULT_END_OF_INPUT) {
                out.write(buffer, 0, read);
            }
        } finally {
            dataSource.close();
        }
        return out.toByteArray();
    }

    @Override
    protected final void prepareSourceInternal(ExoPlayer player, boolean isTopLevelSource) {
        manifestError = null;
        new Thread("ExoPlayer:ManifestLoader") {
            @Override
            public void run() {
                try {
                    // The manifest is loaded only once, so a dynamic one is never reloaded and its
                    // timeline is never told again, whereas ExoPlayer's live HLS and DASH sources
                    // keep refreshing it.
                    LoadedManifest loaded = loadManifest();
                    media = loaded.media;
                    refreshSourceInfo(new SinglePeriodTimeline(loaded.durationUs, loaded.durationUs != C.TIME_UNSET,
                            loaded.isDynamic), loaded.manifest);
                } catch (IOException e) {
                    manifestError = e;
                }
            }
        }.start();
    }

    @Override
    public void maybeThrowSourceInfoRefreshError() throws IOException {
        IOException error = manifestError;
        if (error != null) {
            throw error;
        }
    }

    @Override
    public final MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator) {
        return createLoadingPeriod(id, dataSourceFactory.createDataSource(), media);
    }

    @Override
    public final void releasePeriod(MediaPeriod mediaPeriod) {
        ((LoadingMediaPeriod) mediaPeriod).release();
    }

    @Override
    protected final void releaseSourceInternal() {
        media = Collections.emptyList();
    }
}
