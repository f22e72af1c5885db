package com.sysalio.connected.sdk.internal.remoting.smartdevicelink;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;

import timber.log.Timber;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;

/**
 * This class/object is used when incoming data could not be delivered to the
 * application because no callback interface was registered to the {@link
 * com.sysalio.connected.sdk.remoting.smartdevicelink.SmartDeviceLink}
 * object corresponding to the <code>linkId</code>.
 */
public final class LinkBuffer {
    private final Deque<Pair<String, byte[]>> dataQueue;

    public LinkBuffer(Deque<Pair<String, byte[]>> dataQueue) {
        this.dataQueue = dataQueue;
    }

    // Bit 1 of the mask selects a new empty queue instead of the given one.
    @SuppressWarnings("unchecked")
    public LinkBuffer(Deque deque, int n, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bit 1 set ignores the passed deque and creates an empty ArrayDeque, so the
        // no-argument constructor never shares a queue.
        this((n & 1) != 0 ? new ArrayDeque<Pair<String, byte[]>>() : (Deque<Pair<String, byte[]>>) deque);
    }

    public final boolean isBufferFilled() {
        return !this.dataQueue.isEmpty();
    }

    public final void addItem(Pair<String, byte[]> item) {
        this.dataQueue.add(item);
    }

    public LinkBuffer() {
        this(null, 1, null);
    }

    public final Pair<String, byte[]> nextItem() {
        // pop() throws NoSuchElementException on an empty queue; check isBufferFilled() first.
        return this.dataQueue.pop();
    }

    public final Iterator<Pair<String, byte[]>> getDataqueueAsIterator() {
        // The iterator is over the live queue; clearing or adding while it is in use breaks
        // iteration.
        return this.dataQueue.iterator();
    }

    public final void clear() {
        Timber.d("clear()");
        this.dataQueue.clear();
    }
}
