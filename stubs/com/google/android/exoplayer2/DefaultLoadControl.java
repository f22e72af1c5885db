// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer:exoplayer-core/-hls/-dash/-smoothstreaming/-ui 2.8.x; Maven
// Central serves only 2.14.2 and 2.19.1, without this surface): a media player is a renderer and a device, so
// only what the app calls is here, as a player state machine with media sources and no decoding.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.DefaultAllocator;

/** The load control with one allocator of 64 KiB buffers, reset when the player stops. */
public class DefaultLoadControl implements LoadControl {
    private final DefaultAllocator allocator = new DefaultAllocator(true, 64 * 1024);

    @Override
    public void onPrepared() {
        allocator.reset();
    }

    @Override
    public void onStopped() {
        allocator.reset();
    }

    @Override
    public void onReleased() {
        allocator.reset();
    }

    @Override
    public Allocator getAllocator() {
        return allocator;
    }
}
