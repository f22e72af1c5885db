// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer:exoplayer-core/-hls/-dash/-smoothstreaming/-ui 2.8.x; Maven
// Central serves only 2.14.2 and 2.19.1, without this surface): a media player is a renderer and a device, so
// only what the app calls is here, as a player state machine with media sources and no decoding.
package com.google.android.exoplayer2.source.dash;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.ManifestMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

/** A DASH stream: its manifest (MPD) is loaded; no segments, as nothing is parsed or decoded. */
public final class DashMediaSource extends ManifestMediaSource {
    private final DashChunkSource.Factory chunkSourceFactory;

    /** Makes DASH sources. */
    public static final class Factory {
        private final DashChunkSource.Factory chunkSourceFactory;
        private final DataSource.Factory manifestDataSourceFactory;

        public Factory(DashChunkSource.Factory chunkSourceFactory, DataSource.Factory manifestDataSourceFactory) {
            this.chunkSourceFactory = chunkSourceFactory;
            this.manifestDataSourceFactory = manifestDataSourceFactory;
        }

        public DashMediaSource createMediaSource(Uri manifestUri) {
            return new DashMediaSource(manifestUri, manifestDataSourceFactory, chunkSourceFactory);
        }
    }

    private DashMediaSource(Uri manifestUri, DataSource.Factory manifestDataSourceFactory,
                            DashChunkSource.Factory chunkSourceFactory) {
        super(manifestUri, manifestDataSourceFactory);
        this.chunkSourceFactory = chunkSourceFactory;
    }

    @Override
    protected LoadedManifest loadManifest() throws IOException {
        String manifest = new String(load(manifestUri), StandardCharsets.UTF_8);
        // The manifest is kept as raw UTF-8 text with an empty media list and C.TIME_UNSET, and
        // the chunk source factory is stored but never called; ExoPlayer's DashMediaSource parses
        // the MPD into periods and loads segments through that factory.
        return new LoadedManifest(manifest, Collections.emptyList(), C.TIME_UNSET, false);
    }
}
