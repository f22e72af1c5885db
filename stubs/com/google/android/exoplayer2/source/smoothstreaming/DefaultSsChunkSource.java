// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer:exoplayer-core/-hls/-dash/-smoothstreaming/-ui 2.8.x; Maven
// Central serves only 2.14.2 and 2.19.1, without this surface): a media player is a renderer and a device, so
// only what the app calls is here, as a player state machine with media sources and no decoding.
package com.google.android.exoplayer2.source.smoothstreaming;

import com.google.android.exoplayer2.upstream.DataSource;

/** The chunk source that loads chunks through a data source factory. */
public final class DefaultSsChunkSource implements SsChunkSource {
    private DefaultSsChunkSource() {
    }

    /** Makes default SmoothStreaming chunk sources over a data source factory. */
    public static final class Factory implements SsChunkSource.Factory {
        private final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        /**
         * Only returns the data source factory; ExoPlayer's factory builds a chunk source for each
         * stream element from it.
         */
        @Override
        public DataSource.Factory getDataSourceFactory() {
            return dataSourceFactory;
        }
    }
}
