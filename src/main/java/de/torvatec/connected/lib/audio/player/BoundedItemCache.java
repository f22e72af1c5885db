/*
 * Keeps a small insertion-ordered list of TrackInfo entries matched by title. put and get hold one
 * shared lock, so threads see a single consistent list.
 */
package de.torvatec.connected.lib.audio.player;

import de.torvatec.connected.lib.audio.playback.TrackInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BoundedItemCache {
    private final List<TrackInfo> items;
    private final int maxSize;
    private final Object lock;

    /**
     * When the list is full, the first (oldest) entry is removed before the title lookup. With the
     * default limit of 10, an eleventh put drops entry 0 even if it then replaces a matching title
     * in place.
     */
    public final void put(TrackInfo item) {
        synchronized (this.lock) {
            if (this.items.size() >= this.maxSize) {
                this.items.remove(0);
            }

            int itemIndex = this.indexOf(item.getTitle());
            if (itemIndex != -1) {
                this.items.set(itemIndex, item);
            } else {
                this.items.add(item);
            }
        }

    }

    public final TrackInfo get(String id) {
        synchronized (this.lock) {
            TrackInfo item;
            int itemIndex = this.indexOf(id);
            if (itemIndex != -1) {
                item = (TrackInfo) this.items.get(itemIndex);
            } else {
                item = null;
            }

            return item;
        }
    }

    /**
     * Linear scan comparing titles with null-safe equality; returns the first match or -1. Relies
     * on the caller already holding the lock.
     */
    private final int indexOf(String id) {
        int index = 0;
        for (TrackInfo item : this.items) {
            if (Intrinsics.areEqual((Object) item.getTitle(), (Object) id)) {
                return index;
            }
            ++index;
        }

        return -1;
    }

    public BoundedItemCache(int maxSize) {
        this.maxSize = maxSize;
        this.lock = new Object();
        this.items = (List) (new ArrayList());
    }

    public BoundedItemCache(int maxSize, int mask, DefaultConstructorMarker constructorMarker) {
        // Bit 1 of mask selects the default limit of 10 instead of maxSize.
        this((mask & 1) != 0 ? 10 : maxSize);
    }

    public BoundedItemCache() {
        this(0, 1, (DefaultConstructorMarker) null);
    }
}
