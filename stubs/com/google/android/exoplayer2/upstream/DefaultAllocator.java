// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer:exoplayer-core/-hls/-dash/-smoothstreaming/-ui 2.8.x; Maven
// Central serves only 2.14.2 and 2.19.1, without this surface): a media player is a renderer and a device, so
// only what the app calls is here, as a player state machine with media sources and no decoding.
package com.google.android.exoplayer2.upstream;

/** An allocator of fixed-size buffers; it counts what is allocated and forgets it on reset. */
public final class DefaultAllocator implements Allocator {
    private final boolean trimOnReset;
    private final int individualAllocationSize;
    private int allocatedCount;

    public DefaultAllocator(boolean trimOnReset, int individualAllocationSize) {
        this.trimOnReset = trimOnReset;
        this.individualAllocationSize = individualAllocationSize;
    }

    public synchronized byte[] allocate() {
        allocatedCount++;
        return new byte[individualAllocationSize];
    }

    /**
     * The passed buffer is ignored and only the count drops, whereas ExoPlayer's DefaultAllocator
     * keeps released allocations for reuse.
     */
    public synchronized void release(byte[] allocation) {
        allocatedCount = Math.max(0, allocatedCount - 1);
    }

    public synchronized void reset() {
        if (trimOnReset) {
            allocatedCount = 0;
        }
    }

    @Override
    public int getIndividualAllocationLength() {
        return individualAllocationSize;
    }

    @Override
    public synchronized int getTotalBytesAllocated() {
        return allocatedCount * individualAllocationSize;
    }
}
