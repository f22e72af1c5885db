// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer:exoplayer-core/-hls/-dash/-smoothstreaming/-ui 2.8.x; Maven
// Central serves only 2.14.2 and 2.19.1, without this surface): a media player is a renderer and a device, so
// only what the app calls is here, as a player state machine with media sources and no decoding.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;

import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The player, as a state machine without decoding. prepare hands the source to the player's own
 * playback thread, which prepares it; once the timeline is told, the period of the current window is
 * created and prepared (BUFFERING until then, READY after). While READY and playing, the position runs
 * with the clock; at the end of a window of known duration play moves on to the next window (a period
 * transition) or ENDED after the last. Source and period errors, checked every few milliseconds as the
 * player works, stop it (IDLE) and are told as ExoPlaybackException. Listeners are told on the thread
 * whose looper created the player.
 */
public class SimpleExoPlayer implements ExoPlayer {
    private static final long WORK_INTERVAL_MS = 10;

    private final Renderer[] renderers;
    private final TrackSelector trackSelector;
    private final LoadControl loadControl;
    private final Handler applicationHandler;
    private final HandlerThread playbackThread;
    private final Handler playbackHandler;
    private final CopyOnWriteArraySet<EventListener> listeners = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<MetadataOutput> metadataOutputs = new CopyOnWriteArraySet<>();
    private final Timeline.Window window = new Timeline.Window();
    private final SourceListener sourceListener = new SourceListener();
    private final Runnable doSomeWork = new Runnable() {
        @Override
        public void run() {
            doSomeWork();
        }
    };

    private MediaSource mediaSource;
    private boolean sourceInfoReceived;
    private Timeline timeline = Timeline.EMPTY;
    private Object manifest;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private int windowIndex;
    private long positionMs;
    private long advancingSinceMs = -1;
    private MediaSource.MediaPeriodId periodId;
    private long windowSequenceNumber;
    private MediaPeriod mediaPeriod;
    private boolean periodPrepared;
    private TrackGroupArray trackGroups = TrackGroupArray.EMPTY;
    private TrackSelectionArray trackSelections;
    private ExoPlaybackException playbackError;
    private boolean working;
    private boolean released;

    protected SimpleExoPlayer(RenderersFactory renderersFactory, TrackSelector trackSelector, LoadControl loadControl) {
        this.trackSelector = trackSelector;
        this.loadControl = loadControl;
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        applicationHandler = new Handler(looper);
        renderers = renderersFactory.createRenderers(applicationHandler, null, null);
        trackSelections = new TrackSelectionArray(new TrackSelection[renderers.length]);
        playbackThread = new HandlerThread("ExoPlayerImplInternal:Handler", Process.THREAD_PRIORITY_AUDIO);
        playbackThread.start();
        playbackHandler = new Handler(playbackThread.getLooper());
    }

    // listeners

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    /**
     * Outputs added here are never called; ExoPlayer's SimpleExoPlayer passes them the metadata
     * its metadata renderer reads from the stream.
     */
    public void addMetadataOutput(MetadataOutput output) {
        metadataOutputs.add(output);
    }

    public void removeMetadataOutput(MetadataOutput output) {
        metadataOutputs.remove(output);
    }

    private interface ListenerCall {
        void tell(EventListener listener);
    }

    private void tellListeners(final ListenerCall call) {
        applicationHandler.post(new Runnable() {
            @Override
            public void run() {
                for (EventListener listener : listeners) {
                    call.tell(listener);
                }
            }
        });
    }

    // commands

    @Override
    public void prepare(final MediaSource source) {
        synchronized (this) {
            releaseSourceLocked(true);
            playbackError = null;
            mediaSource = source;
            sourceInfoReceived = false;
            setStateLocked(STATE_BUFFERING);
            loadControl.onPrepared();
            ensureWorkingLocked();
        }
        playbackHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    source.prepareSource(SimpleExoPlayer.this, true, sourceListener);
                } catch (Exception e) {
                    onError(source, e);
                }
            }
        });
    }

    @Override
    public synchronized void setPlayWhenReady(final boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        freezePositionLocked();
        this.playWhenReady = playWhenReady;
        resumePositionLocked();
        final int state = playbackState;
        tellListeners(new ListenerCall() {
            @Override
            public void tell(EventListener listener) {
                listener.onPlayerStateChanged(playWhenReady, state);
            }
        });
    }

    @Override
    public synchronized boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void seekToDefaultPosition() {
        seekTo(getCurrentWindowIndex(), C.TIME_UNSET);
    }

    @Override
    public void seekTo(long positionMs) {
        seekTo(getCurrentWindowIndex(), positionMs);
    }

    @Override
    public synchronized void seekTo(int windowIndex, long positionMs) {
        if (windowIndex < 0 || (!timeline.isEmpty() && windowIndex >= timeline.getWindowCount())) {
            throw new IllegalSeekPositionException(timeline, windowIndex, positionMs);
        }
        freezePositionLocked();
        boolean sameWindow = windowIndex == this.windowIndex;
        this.windowIndex = windowIndex;
        this.positionMs = positionMs == C.TIME_UNSET ? 0 : positionMs;
        tellListeners(new ListenerCall() {
            @Override
            public void tell(EventListener listener) {
                listener.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK);
            }
        });
        if (playbackState != STATE_IDLE) {
            if (!sameWindow || playbackState == STATE_ENDED) {
                releasePeriodLocked();
            }
            if (periodId == null) {
                if (!timeline.isEmpty()) {
                    createPeriodLocked();
                }
            } else if (mediaPeriod != null) {
                final MediaPeriod period = mediaPeriod;
                final long positionUs = C.msToUs(this.positionMs);
                playbackHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        period.seekToUs(positionUs);
                    }
                });
            }
            setStateLocked(periodPrepared ? STATE_READY : STATE_BUFFERING);
            ensureWorkingLocked();
        }
        resumePositionLocked();
        // Told at once here; ExoPlayer tells onSeekProcessed only after the playback thread has
        // handled the seek.
        tellListeners(new ListenerCall() {
            @Override
            public void tell(EventListener listener) {
                listener.onSeekProcessed();
            }
        });
    }

    @Override
    public void stop() {
        stop(false);
    }

    @Override
    public synchronized void stop(boolean reset) {
        releaseSourceLocked(reset);
        playbackError = null;
        setStateLocked(STATE_IDLE);
        loadControl.onStopped();
    }

    @Override
    public void release() {
        synchronized (this) {
            if (released) {
                return;
            }
            releaseSourceLocked(false);
            freezePositionLocked();
            playbackState = STATE_IDLE;
            released = true;
            loadControl.onReleased();
        }
        listeners.clear();
        metadataOutputs.clear();
        // Returns without waiting; ExoPlayer's release blocks until its playback thread has
        // released the source and renderers.
        playbackThread.quitSafely();
    }

    // state

    @Override
    public synchronized int getPlaybackState() {
        return playbackState;
    }

    @Override
    public synchronized ExoPlaybackException getPlaybackError() {
        return playbackError;
    }

    @Override
    public synchronized Timeline getCurrentTimeline() {
        return timeline;
    }

    @Override
    public synchronized Object getCurrentManifest() {
        return manifest;
    }

    @Override
    public synchronized TrackGroupArray getCurrentTrackGroups() {
        return trackGroups;
    }

    @Override
    public synchronized TrackSelectionArray getCurrentTrackSelections() {
        return trackSelections;
    }

    @Override
    public synchronized int getCurrentWindowIndex() {
        return windowIndex;
    }

    @Override
    public synchronized int getCurrentPeriodIndex() {
        return timeline.isEmpty() ? 0 : timeline.getWindow(windowIndex, window).firstPeriodIndex;
    }

    @Override
    public synchronized int getNextWindowIndex() {
        return windowIndex + 1 < timeline.getWindowCount() ? windowIndex + 1 : C.INDEX_UNSET;
    }

    @Override
    public synchronized int getPreviousWindowIndex() {
        return windowIndex > 0 && !timeline.isEmpty() ? windowIndex - 1 : C.INDEX_UNSET;
    }

    @Override
    public synchronized long getDuration() {
        return windowDurationMsLocked();
    }

    @Override
    public synchronized long getCurrentPosition() {
        return positionLocked();
    }

    /** The end of the window once its period has loaded all of its media, else the position. */
    @Override
    public synchronized long getBufferedPosition() {
        // ExoPlayer's gives how far the period has loaded, so partly buffered media shows a
        // position between the two, which this stub never reports.
        long durationMs = windowDurationMsLocked();
        if (periodPrepared && mediaPeriod != null && durationMs != C.TIME_UNSET
                && mediaPeriod.getBufferedPositionUs() == C.TIME_END_OF_SOURCE) {
            return durationMs;
        }
        return positionLocked();
    }

    @Override
    public synchronized boolean isCurrentWindowDynamic() {
        return !timeline.isEmpty() && timeline.getWindow(windowIndex, window).isDynamic;
    }

    @Override
    public synchronized boolean isCurrentWindowSeekable() {
        return !timeline.isEmpty() && timeline.getWindow(windowIndex, window).isSeekable;
    }

    @Override
    public Looper getPlaybackLooper() {
        return playbackThread.getLooper();
    }

    // internals, all under the player's lock (the "Locked" methods)

    private long windowDurationMsLocked() {
        return timeline.isEmpty() || windowIndex >= timeline.getWindowCount() ? C.TIME_UNSET
                : timeline.getWindow(windowIndex, window).getDurationMs();
    }

    private long positionLocked() {
        long position = positionMs;
        if (advancingSinceMs >= 0) {
            position += SystemClock.elapsedRealtime() - advancingSinceMs;
        }
        long durationMs = windowDurationMsLocked();
        return durationMs != C.TIME_UNSET ? Math.min(position, durationMs) : position;
    }

    private void freezePositionLocked() {
        positionMs = positionLocked();
        advancingSinceMs = -1;
    }

    private void resumePositionLocked() {
        if (advancingSinceMs < 0 && playbackState == STATE_READY && playWhenReady) {
            advancingSinceMs = SystemClock.elapsedRealtime();
        }
    }

    private void setStateLocked(final int state) {
        freezePositionLocked();
        int oldState = playbackState;
        playbackState = state;
        resumePositionLocked();
        if (oldState != state) {
            final boolean playing = playWhenReady;
            tellListeners(new ListenerCall() {
                @Override
                public void tell(EventListener listener) {
                    listener.onPlayerStateChanged(playing, state);
                }
            });
        }
    }

    private void ensureWorkingLocked() {
        if (!working && !released) {
            working = true;
            playbackHandler.post(doSomeWork);
        }
    }

    private void createPeriodLocked() {
        final MediaSource source = mediaSource;
        final MediaSource.MediaPeriodId id =
                new MediaSource.MediaPeriodId(timeline.getWindow(windowIndex, window).firstPeriodIndex, windowSequenceNumber++);
        final long positionUs = C.msToUs(positionMs);
        periodId = id;
        playbackHandler.post(new Runnable() {
            @Override
            public void run() {
                MediaPeriod period;
                try {
                    period = source.createPeriod(id, loadControl.getAllocator());
                } catch (RuntimeException e) {
                    onError(source, e);
                    return;
                }
                synchronized (SimpleExoPlayer.this) {
                    if (source != mediaSource || id != periodId) {
                        source.releasePeriod(period);
                        return;
                    }
                    mediaPeriod = period;
                }
                period.prepare(new MediaPeriod.Callback() {
                    @Override
                    public void onPrepared(MediaPeriod preparedPeriod) {
                        onPeriodPrepared(preparedPeriod);
                    }
                }, positionUs);
            }
        });
    }

    private void releasePeriodLocked() {
        periodId = null;
        periodPrepared = false;
        if (mediaPeriod != null) {
            final MediaSource source = mediaSource;
            final MediaPeriod period = mediaPeriod;
            mediaPeriod = null;
            playbackHandler.post(new Runnable() {
                @Override
                public void run() {
                    source.releasePeriod(period);
                }
            });
        }
    }

    private void releaseSourceLocked(boolean resetTimeline) {
        releasePeriodLocked();
        if (mediaSource != null) {
            final MediaSource source = mediaSource;
            mediaSource = null;
            playbackHandler.post(new Runnable() {
                @Override
                public void run() {
                    source.releaseSource(sourceListener);
                }
            });
        }
        if (resetTimeline) {
            freezePositionLocked();
            windowIndex = 0;
            positionMs = 0;
            manifest = null;
            if (!timeline.isEmpty()) {
                timeline = Timeline.EMPTY;
                tellListeners(new ListenerCall() {
                    @Override
                    public void tell(EventListener listener) {
                        listener.onTimelineChanged(Timeline.EMPTY, null, TIMELINE_CHANGE_REASON_RESET);
                    }
                });
            }
        }
    }

    private final class SourceListener implements MediaSource.SourceInfoRefreshListener {
        @Override
        public void onSourceInfoRefreshed(MediaSource source, final Timeline newTimeline, final Object newManifest) {
            synchronized (SimpleExoPlayer.this) {
                if (source != mediaSource || playbackState == STATE_IDLE) {
                    return;
                }
                final int reason = sourceInfoReceived ? TIMELINE_CHANGE_REASON_DYNAMIC : TIMELINE_CHANGE_REASON_PREPARED;
                sourceInfoReceived = true;
                freezePositionLocked();
                timeline = newTimeline;
                manifest = newManifest;
                tellListeners(new ListenerCall() {
                    @Override
                    public void tell(EventListener listener) {
                        listener.onTimelineChanged(newTimeline, newManifest, reason);
                    }
                });
                if (windowIndex >= newTimeline.getWindowCount()) {
                    // no window to play (yet, or any more)
                    releasePeriodLocked();
                    if (playbackState != STATE_ENDED) {
                        setStateLocked(STATE_ENDED);
                    }
                } else if (periodId == null && playbackState == STATE_BUFFERING) {
                    createPeriodLocked();
                }
                resumePositionLocked();
            }
        }
    }

    private void onPeriodPrepared(MediaPeriod period) {
        synchronized (this) {
            if (period != mediaPeriod) {
                return;
            }
            periodPrepared = true;
            trackGroups = period.getTrackGroups();
            trackSelections = trackSelector.selectTracks(renderers, trackGroups);
            final TrackGroupArray groups = trackGroups;
            final TrackSelectionArray selections = trackSelections;
            tellListeners(new ListenerCall() {
                @Override
                public void tell(EventListener listener) {
                    listener.onTracksChanged(groups, selections);
                }
            });
            // READY follows from the period being prepared; this stub never asks the load
            // control's shouldStartPlayback or shouldContinueLoading, nor calls onTracksSelected,
            // all of which ExoPlayer's player uses to move between BUFFERING and READY and to
            // steer loading.
            if (playbackState == STATE_BUFFERING) {
                setStateLocked(STATE_READY);
            }
        }
    }

    /** On the playback thread: errors of the source and period, and the end of the window. */
    private void doSomeWork() {
        MediaSource source;
        MediaPeriod period;
        synchronized (this) {
            if (released || playbackState == STATE_IDLE || playbackState == STATE_ENDED) {
                working = false;
                return;
            }
            source = mediaSource;
            period = mediaPeriod;
        }
        try {
            if (source != null) {
                source.maybeThrowSourceInfoRefreshError();
            }
            if (period != null) {
                period.maybeThrowPrepareError();
            }
        } catch (Exception e) {
            onError(source, e);
        }
        synchronized (this) {
            if (playbackState == STATE_READY && playWhenReady) {
                long durationMs = windowDurationMsLocked();
                if (durationMs != C.TIME_UNSET && positionLocked() >= durationMs) {
                    if (windowIndex + 1 < timeline.getWindowCount()) {
                        // Play stays READY, with the clock running, while the next window's period
                        // is created and prepared; ExoPlayer loads the next period ahead and goes
                        // to BUFFERING when it is not ready in time.
                        releasePeriodLocked();
                        advancingSinceMs = -1;
                        windowIndex++;
                        positionMs = 0;
                        createPeriodLocked();
                        resumePositionLocked();
                        tellListeners(new ListenerCall() {
                            @Override
                            public void tell(EventListener listener) {
                                listener.onPositionDiscontinuity(DISCONTINUITY_REASON_PERIOD_TRANSITION);
                            }
                        });
                    } else {
                        setStateLocked(STATE_ENDED);
                    }
                }
            }
            if (released || playbackState == STATE_IDLE || playbackState == STATE_ENDED) {
                working = false;
            } else {
                playbackHandler.postDelayed(doSomeWork, WORK_INTERVAL_MS);
            }
        }
    }

    private void onError(MediaSource source, Exception e) {
        final ExoPlaybackException error;
        if (e instanceof IOException) {
            error = ExoPlaybackException.createForSource((IOException) e);
        } else if (e instanceof RuntimeException) {
            error = ExoPlaybackException.createForUnexpected((RuntimeException) e);
        } else {
            error = ExoPlaybackException.createForUnexpected(new RuntimeException(e));
        }
        synchronized (this) {
            if (source != mediaSource || playbackState == STATE_IDLE) {
                return;
            }
            releaseSourceLocked(false);
            playbackError = error;
            setStateLocked(STATE_IDLE);
            tellListeners(new ListenerCall() {
                @Override
                public void tell(EventListener listener) {
                    listener.onPlayerError(error);
                }
            });
        }
    }
}
