// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer:exoplayer-core/-hls/-dash/-smoothstreaming/-ui 2.8.x; Maven
// Central serves only 2.14.2 and 2.19.1, without this surface): a media player is a renderer and a device, so
// only what the app calls is here, as a player state machine with media sources and no decoding.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.DefaultAllocator;

/**
 * The load control with one allocator of 64 KiB buffers, reset when the player stops. It loads
 * until 30 s are buffered and again once fewer than 15 s are; playback starts with 2.5 s buffered
 * (5 s after a rebuffer), measured in playout time at the playback speed.
 */
public class DefaultLoadControl implements LoadControl {
    private static final long MIN_BUFFER_US = 15_000_000L;
    private static final long MAX_BUFFER_US = 30_000_000L;
    private static final long BUFFER_FOR_PLAYBACK_US = 2_500_000L;
    private static final long BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_US = 5_000_000L;

    private final DefaultAllocator allocator = new DefaultAllocator(true, 64 * 1024);
    private boolean loading;

    @Override
    public void onPrepared() {
        // Resets the allocator too; ExoPlayer's DefaultLoadControl does that only on stop and
        // release.
        reset();
    }

    /**
     * Empty here; ExoPlayer's DefaultLoadControl sets a byte target from the selected tracks,
     * which its loading and start checks weigh besides buffered time.
     */
    @Override
    public void onTracksSelected(Renderer[] renderers, TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    @Override
    public long getBackBufferDurationUs() {
        return 0;
    }

    @Override
    public boolean retainBackBufferFromKeyframe() {
        return false;
    }

    @Override
    public boolean shouldContinueLoading(long bufferedDurationUs, float playbackSpeed) {
        if (bufferedDurationUs < MIN_BUFFER_US) {
            loading = true;
        } else if (bufferedDurationUs >= MAX_BUFFER_US) {
            loading = false;
        }
        return loading;
    }

    @Override
    public boolean shouldStartPlayback(long bufferedDurationUs, float playbackSpeed, boolean rebuffering) {
        long playoutUs = playbackSpeed > 0 ? (long) (bufferedDurationUs / playbackSpeed) : bufferedDurationUs;
        return playoutUs >= (rebuffering ? BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_US : BUFFER_FOR_PLAYBACK_US);
    }

    private void reset() {
        loading = false;
        allocator.reset();
    }

    @Override
    public void onStopped() {
        reset();
    }

    @Override
    public void onReleased() {
        reset();
    }

    @Override
    public Allocator getAllocator() {
        return allocator;
    }
}
