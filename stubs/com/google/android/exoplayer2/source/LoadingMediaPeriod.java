// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer:exoplayer-core/-hls/-dash/-smoothstreaming/-ui 2.8.x; Maven
// Central serves only 2.14.2 and 2.19.1, without this surface): a media player is a renderer and a device, so
// only what the app calls is here, as a player state machine with media sources and no decoding.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.List;

/**
 * The period of a stand-in source: on prepare it opens its media (the DataSpecs in order) through the
 * data source on a loader thread and reads every byte, without extracting or decoding anything (so it
 * has no track groups). It is prepared once the first one is open (the server has answered) or when
 * there is nothing to load; a failure is kept and thrown by maybeThrowPrepareError.
 */
public final class LoadingMediaPeriod implements MediaPeriod {
    private final DataSource dataSource;
    private final List<DataSpec> media;
    private final MediaSourceEventListener.EventSender eventSender;
    private volatile boolean released;
    private volatile boolean loadedFully;
    private volatile IOException loadError;
    private Thread loader;

    public LoadingMediaPeriod(DataSource dataSource, List<DataSpec> media, MediaSourceEventListener.EventSender eventSender) {
        this.dataSource = dataSource;
        this.media = media;
        this.eventSender = eventSender;
    }

    @Override
    public void prepare(final Callback callback, long positionUs) {
        if (media.isEmpty()) {
            loadedFully = true;
            callback.onPrepared(this);
            return;
        }
        loader = new Thread("ExoPlayer:Loader") {
            @Override
            public void run() {
                load(callback);
            }
        };
        loader.start();
    }

    private void load(Callback callback) {
        byte[] buffer = new byte[16 * 1024];
        boolean prepared = false;
        try {
            for (DataSpec dataSpec : media) {
                if (released) {
                    return;
                }
                try {
                    dataSource.open(dataSpec);
                    if (!prepared) {
                        prepared = true;
                        callback.onPrepared(this);
                    }
                    while (!released && dataSource.read(buffer, 0, buffer.length) != C.RESULT_END_OF_INPUT) {
                        // the bytes are loaded and let go: nothing is extracted or decoded
                    }
                } finally {
                    dataSource.close();
                }
            }
            loadedFully = !released;
        } catch (IOException e) {
            if (!released) {
                loadError = e;
                eventSender.onLoadError(e);
            }
        }
    }

    @Override
    public void maybeThrowPrepareError() throws IOException {
        IOException error = loadError;
        if (error != null) {
            throw error;
        }
    }

    @Override
    public TrackGroupArray getTrackGroups() {
        return TrackGroupArray.EMPTY;
    }

    @Override
    public long getBufferedPositionUs() {
        // The value jumps from 0 straight to the end of the source with nothing in between, unlike
        // an ExoPlayer period, which reports how far it has buffered.
        return loadedFully ? C.TIME_END_OF_SOURCE : 0;
    }

    @Override
    public long seekToUs(long positionUs) {
        // Nothing moves here: the requested position is returned and loading goes on where it was,
        // whereas an ExoPlayer period restarts its loading at the new position.
        return positionUs;
    }

    /** Stops loading; the loader closes the data source after its current read. */
    public void release() {
        released = true;
        if (loader != null) {
            loader.interrupt();
        }
    }
}
