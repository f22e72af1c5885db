/*
 * Load control that wraps a DefaultLoadControl and forwards every call to it, except the
 * start-of-playback decision, which it makes itself while a threshold is set. The threshold lives
 * in one volatile field, so a value set on the app's thread is seen by the engine's playback
 * thread that asks shouldStartPlayback. Setting null hands the decision back to the default.
 */
package de.torvatec.connected.lib.audio.player;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.Allocator;

/**
 * The engine's default load control, except that the buffer needed before playback starts can be
 * set (in milliseconds) while the player runs; null keeps the default.
 */
public final class ConfigurableLoadControl implements LoadControl {

    private final LoadControl defaultLoadControl = new DefaultLoadControl();
    /**
     * Threshold in milliseconds; null means the wrapped default decides.
     */
    private volatile Long trackedPosition;

    public Long getTrackedPosition() {
        return trackedPosition;
    }

    public void setTrackedPosition(Long positionMs) {
        this.trackedPosition = positionMs;
    }

    @Override
    public void onPrepared() {
        defaultLoadControl.onPrepared();
    }

    @Override
    public void onTracksSelected(Renderer[] renderers, TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        defaultLoadControl.onTracksSelected(renderers, trackGroups, trackSelections);
    }

    @Override
    public void onStopped() {
        defaultLoadControl.onStopped();
    }

    @Override
    public void onReleased() {
        defaultLoadControl.onReleased();
    }

    @Override
    public Allocator getAllocator() {
        return defaultLoadControl.getAllocator();
    }

    @Override
    public long getBackBufferDurationUs() {
        return defaultLoadControl.getBackBufferDurationUs();
    }

    @Override
    public boolean retainBackBufferFromKeyframe() {
        return defaultLoadControl.retainBackBufferFromKeyframe();
    }

    @Override
    public boolean shouldContinueLoading(long bufferedDurationUs, float playbackSpeed) {
        return defaultLoadControl.shouldContinueLoading(bufferedDurationUs, playbackSpeed);
    }

    @Override
    public boolean shouldStartPlayback(long bufferedDurationUs, float playbackSpeed, boolean rebuffering) {
        // Copied into a local so the null check and the comparison see the same value even if the
        // setter runs in between.
        Long bufferMs = trackedPosition;
        if (bufferMs != null) {
            // Speed and rebuffering are ignored here. With 2500 ms set, msToUs gives 2,500,000 us,
            // so playback starts once at least 2.5 s of media is buffered, at any speed and after
            // a stall alike.
            return bufferedDurationUs >= C.msToUs(bufferMs);
        }
        return defaultLoadControl.shouldStartPlayback(bufferedDurationUs, playbackSpeed, rebuffering);
    }
}
