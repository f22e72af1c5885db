/*
 * Keeps an ordered list of media items and the index of the selected one, guarded by the object's
 * lock. Every change to the list publishes a fresh copy to one behavior relay, and every change of
 * selection publishes the item with its index to a second relay. Both relays are exposed through
 * distinctUntilChanged, so equal consecutive values reach subscribers only once. A selection is
 * published only for the first added item, on moves, on setCurrentIndex and on removals that reach
 * the selection; clear publishes an empty list but no selection.
 */
package de.torvatec.connected.lib.audio.playback;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Thread-safe list of media items with a selection index; changes are published through relays
 * that drop repeats.
 */
public final class Playlist {

    private final Logger logger;
    /**
     * An index into items; it points at an item whenever the list is not empty, and it is 0 after
     * clear.
     */
    private int selectedIndex;
    private final List<MediaItem> items;
    private final com.jakewharton.rxrelay2.BehaviorRelay<List<MediaItem>> playlistRelay;
    private final Observable<List<MediaItem>> playlistObservable;
    private final com.jakewharton.rxrelay2.BehaviorRelay<Playlist.PlaylistItem> selectionRelay;
    private final Observable<Playlist.PlaylistItem> selectionObservable;

    public final synchronized List<MediaItem> getItems() {
        // Returns a copy, so callers cannot alter the internal list.
        return CollectionsKt.toList((Iterable) this.items);
    }

    /**
     * New subscribers get the latest published list at once, which is the empty default until the
     * first change.
     */
    public final Observable<List<MediaItem>> observePlaylist() {
        return this.playlistObservable;
    }

    /**
     * Emits nothing until the first item is added, because the selection relay starts empty; after
     * that, new subscribers get the last selection, even after clear.
     */
    public final Observable<Playlist.PlaylistItem> observeSelection() {
        return this.selectionObservable;
    }

    public final synchronized MediaItem getCurrentItem() {
        // After clear the index is 0 on an empty list, so this yields null rather than throwing.
        return this.selectedIndex < this.items.size() ? this.items.get(this.selectedIndex) : null;
    }

    /**
     * Not synchronized, so a reader can see the index during a concurrent change.
     */
    public final int getCurrentIndex() {
        return this.selectedIndex;
    }

    /**
     * Returns the added item with its position, which is the new size minus one; for example,
     * adding to a list of two gives index 2.
     */
    public final synchronized Playlist.PlaylistItem add(MediaItem playItem) {
        Intrinsics.checkParameterIsNotNull(playItem, "playItem");
        this.items.add(playItem);
        // A fresh copy is published so subscribers never see later changes to the list.
        this.playlistRelay.accept(new ArrayList<>((Collection) this.items));
        int idx = this.items.size();
        // The first item becomes the selection automatically; later additions leave the selection
        // unchanged.
        if (idx == 1) {
            this.publishSelection();
        }

        return new Playlist.PlaylistItem(playItem, idx - 1);
    }

    public final synchronized boolean moveToNext() {
        // At the last item, or on an empty list, nothing changes and false is returned.
        if (!this.hasNext()) {
            return false;
        } else {
            ++this.selectedIndex;
            this.publishSelection();
            return true;
        }
    }

    public final synchronized boolean moveToPrevious() {
        // At index 0 nothing moves and false is returned.
        if (!this.hasPrevious()) {
            return false;
        } else {
            --this.selectedIndex;
            this.publishSelection();
            return true;
        }
    }

    public final synchronized boolean hasNext() {
        return this.selectedIndex + 1 < this.items.size();
    }

    public final synchronized boolean hasPrevious() {
        return this.selectedIndex > 0;
    }

    public final synchronized void clear() {
        items.clear();
        this.selectedIndex = 0;
        // No selection is published on clear; the selection relay still holds the last item.
        this.playlistRelay.accept(CollectionsKt.emptyList());
    }

    public final synchronized void clearEnqueued() {
        // Removes everything after the selected item, so the selection keeps its index. For
        // example, five items with index 1 remove the range [2,5), which leaves two items and
        // index 1.
        this.removeRange(selectedIndex + 1, items.size());
    }

    public final synchronized void removeRange(int start, int end) {
        logger.debug("Removing range [" + start + ", " + end + ") from the playlist, current selection at " + this.selectedIndex);
        if (!items.isEmpty()) {
            // subList throws if the range is outside 0..size or start is greater than end.
            items.subList(start, end).clear();
            // When the range lies wholly after the selection, the index is left alone and no
            // selection is published.
            if (selectedIndex >= start) {
                if (selectedIndex >= end) {
                    // Selection after the range shifts down by its length. Example: index 5, range
                    // [1,3) gives 3.
                    selectedIndex = selectedIndex - (end - start);
                } else {
                    // A selected item inside the removed range moves the selection to the item
                    // that took its place at start, or to the last item if the range reached the end.
                    selectedIndex = Math.min(start, Math.max(items.size() - 1, 0));
                }

                // Example of a removed selection: four items, index 2, range [1,4) leave one item,
                // and the index becomes min(1, 0) = 0.
                logger.debug("New selection index is " + this.selectedIndex + " in a playlist of " + items.size() + " entries");
                // Publishing on an empty list would throw, so it is skipped.
                if (!this.items.isEmpty()) {
                    this.publishSelection();
                }
            }

            // The copy is published even for an empty range; distinctUntilChanged then holds it
            // back, because the contents are equal.
            this.playlistRelay.accept(new ArrayList<>((Collection) items));
        } else {
            logger.warn("Could not remove that range because the playlist was empty!");
        }
    }

    public final synchronized void setCurrentIndex(int index) {
        if (index >= 0 && index < this.items.size()) {
            this.selectedIndex = index;
            this.publishSelection();
        } else {
            // An out-of-range index leaves the selection unchanged.
            throw new IndexOutOfBoundsException("index: " + index + " (size: " + this.items.size() + ")");
        }
    }

    /**
     * Every caller of publishSelection checks first that the index points inside a non-empty list,
     * so the throw is reached only when the index is past the end.
     */
    private final MediaItem getCurrentItemOrThrow() {
        MediaItem item = this.getCurrentItem();
        if (item != null) {
            return item;
        } else {
            throw new IndexOutOfBoundsException("Invalid index: " + this.selectedIndex + " (playlist size: " + this.items.size() + ")");
        }
    }

    private final void publishSelection() {
        // Reads the index and the list without taking the lock itself; every caller is
        // synchronized.
        this.selectionRelay.accept(new Playlist.PlaylistItem(this.getCurrentItemOrThrow(), this.selectedIndex));
    }

    public Playlist() {
        this.logger = LoggerFactory.getLogger("app");
        this.items = (List) (new ArrayList());
        // Starts with an empty list so new subscribers get a value at once; the selection relay
        // starts empty.
        com.jakewharton.rxrelay2.BehaviorRelay relay = com.jakewharton.rxrelay2.BehaviorRelay.createDefault(CollectionsKt.emptyList());
        Intrinsics.checkExpressionValueIsNotNull(relay, "BehaviorRelay.createDefault(emptyList())");

        playlistRelay = relay;
        // Compares lists by equality, so publishing equal contents again, for example clearing a
        // list that is already empty, emits nothing.
        Observable changes = playlistRelay.distinctUntilChanged();
        Intrinsics.checkExpressionValueIsNotNull(changes, "playlistRelay.distinctUntilChanged()");

        playlistObservable = changes;
        com.jakewharton.rxrelay2.BehaviorRelay selectRelay = com.jakewharton.rxrelay2.BehaviorRelay.create();
        Intrinsics.checkExpressionValueIsNotNull(selectRelay, "BehaviorRelay.create()");

        selectionRelay = selectRelay;
        // Relies on PlaylistItem.equals, which compares both the item and the index.
        changes = selectionRelay.distinctUntilChanged();
        Intrinsics.checkExpressionValueIsNotNull(changes, "selectionRelay.distinctUntilChanged()");

        selectionObservable = changes;
    }

    /**
     * An immutable pair of an item and its position at the time it was published; it does not
     * follow later changes to the list.
     */
    public static final class PlaylistItem {

        private final MediaItem item;
        private final int index;

        public final MediaItem getItem() {
            return this.item;
        }

        public final int getIndex() {
            return this.index;
        }

        public PlaylistItem(MediaItem item, int index) {
            // A null item throws here, so getItem never returns null.
            Intrinsics.checkParameterIsNotNull(item, "item");
            this.item = item;
            this.index = index;
        }

        @Override
        public String toString() {
            return "PlaylistItem(item=" + this.item + ", index=" + this.index + ")";
        }

        @Override
        public int hashCode() {
            MediaItem currentItem = this.item;
            // Combines the item's hash and the index with the factor 31, using the same two fields
            // as equals; for example, an item hash of 2 at index 3 gives 2·31+3 = 65.
            int result = (currentItem != null ? currentItem.hashCode() : 0) * 31;
            return result + Integer.hashCode(this.index);
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Playlist.PlaylistItem) {
                    Playlist.PlaylistItem it = (Playlist.PlaylistItem) other;
                    // Two entries are equal only when both the item and its position match, so
                    // moving an item republishes it.
                    if (Intrinsics.areEqual(item, it.item) && index == it.index) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }
}
