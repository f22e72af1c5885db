// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer:exoplayer-core/-hls/-dash/-smoothstreaming/-ui 2.8.x; Maven
// Central serves only 2.14.2 and 2.19.1, without this surface): a media player is a renderer and a device, so
// only what the app calls is here, as a player state machine with media sources and no decoding.
package com.google.android.exoplayer2.source;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * What sources share: their refresh listeners (told the timeline on the player's playback thread) and
 * their event listeners (told on their handlers).
 */
public abstract class BaseMediaSource implements MediaSource {
    private final List<SourceInfoRefreshListener> sourceInfoListeners = new ArrayList<>(1);
    private final CopyOnWriteArrayList<ListenerAndHandler> eventListeners = new CopyOnWriteArrayList<>();
    private ExoPlayer player;
    private Handler playbackHandler;
    private Timeline timeline;
    private Object manifest;

    private static final class ListenerAndHandler {
        final Handler handler;
        final MediaSourceEventListener listener;

        ListenerAndHandler(Handler handler, MediaSourceEventListener listener) {
            this.handler = handler;
            this.listener = listener;
        }
    }

    /** Told to an event listener. */
    protected interface Event {
        void sendTo(MediaSourceEventListener listener);
    }

    protected abstract void prepareSourceInternal(ExoPlayer player, boolean isTopLevelSource);

    protected abstract void releaseSourceInternal();

    @Override
    public final void addEventListener(Handler handler, MediaSourceEventListener eventListener) {
        // A null handler is accepted here and its listener is then called on the dispatching
        // thread, whereas ExoPlayer 2.8 rejects a null handler or listener.
        eventListeners.add(new ListenerAndHandler(handler, eventListener));
    }

    @Override
    public final void removeEventListener(MediaSourceEventListener eventListener) {
        for (ListenerAndHandler entry : eventListeners) {
            if (entry.listener == eventListener) {
                eventListeners.remove(entry);
            }
        }
    }

    @Override
    public final void prepareSource(ExoPlayer player, boolean isTopLevelSource, SourceInfoRefreshListener listener) {
        if (this.player != null && this.player != player) {
            throw new IllegalStateException("A source is prepared by one player at a time");
        }
        sourceInfoListeners.add(listener);
        if (this.player == null) {
            this.player = player;
            this.playbackHandler = new Handler(player.getPlaybackLooper());
            prepareSourceInternal(player, isTopLevelSource);
        } else if (timeline != null) {
            listener.onSourceInfoRefreshed(this, timeline, manifest);
        }
    }

    @Override
    public void maybeThrowSourceInfoRefreshError() throws IOException {
    }

    @Override
    public final void releaseSource(SourceInfoRefreshListener listener) {
        sourceInfoListeners.remove(listener);
        if (sourceInfoListeners.isEmpty()) {
            player = null;
            playbackHandler = null;
            timeline = null;
            manifest = null;
            releaseSourceInternal();
        }
    }

    protected final boolean isPrepared() {
        return player != null;
    }

    /** Runs the work on the playback thread (at once when called there); nothing when the source is released. */
    protected final void runOnPlaybackThread(final Runnable work) {
        final Handler handler = playbackHandler;
        if (handler == null) {
            return;
        }
        if (handler.getLooper() == Looper.myLooper()) {
            work.run();
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (playbackHandler == handler) {
                        work.run();
                    }
                }
            });
        }
    }

    /** Tells the refresh listeners the new timeline, on the playback thread. */
    protected final void refreshSourceInfo(final Timeline timeline, final Object manifest) {
        // ExoPlayer calls the refresh listeners at once on the calling playback thread; here a
        // call from another thread is posted there instead, and it is dropped if the source was
        // released or prepared again before it runs.
        runOnPlaybackThread(new Runnable() {
            @Override
            public void run() {
                BaseMediaSource.this.timeline = timeline;
                BaseMediaSource.this.manifest = manifest;
                for (SourceInfoRefreshListener listener : new ArrayList<>(sourceInfoListeners)) {
                    listener.onSourceInfoRefreshed(BaseMediaSource.this, timeline, manifest);
                }
            }
        });
    }

    /** A period that loads the media through the data source, its creation and load errors told to the event listeners. */
    protected final LoadingMediaPeriod createLoadingPeriod(final MediaPeriodId id, DataSource dataSource, List<DataSpec> media) {
        dispatchEvent(new Event() {
            @Override
            public void sendTo(MediaSourceEventListener listener) {
                // The window index is always 0 here, whereas ExoPlayer passes the index of the
                // window the period belongs to.
                listener.onMediaPeriodCreated(0, id);
            }
        });
        return new LoadingMediaPeriod(dataSource, media, new MediaSourceEventListener.EventSender() {
            @Override
            public void onLoadError(final IOException error) {
                dispatchEvent(new Event() {
                    @Override
                    public void sendTo(MediaSourceEventListener listener) {
                        listener.onLoadError(0, id, error);
                    }
                });
            }
        });
    }

    protected final void dispatchEvent(final Event event) {
        for (final ListenerAndHandler entry : eventListeners) {
            if (entry.handler == null) {
                event.sendTo(entry.listener);
            } else {
                entry.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        event.sendTo(entry.listener);
                    }
                });
            }
        }
    }
}
