// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer:exoplayer-core/-hls/-dash/-smoothstreaming/-ui 2.8.x; Maven
// Central serves only 2.14.2 and 2.19.1, without this surface): a media player is a renderer and a device, so
// only what the app calls is here, as a player state machine with media sources and no decoding.
package com.google.android.exoplayer2.source.dash;

import com.google.android.exoplayer2.upstream.DataSource;

/** Loads the chunks of a DASH representation. */
public interface DashChunkSource {

    /** Makes chunk sources. */
    interface Factory {
        /**
         * This stub's factory only hands back a data source factory; ExoPlayer's factory instead
         * creates the DASH chunk sources.
         */
        DataSource.Factory getDataSourceFactory();
    }
}
