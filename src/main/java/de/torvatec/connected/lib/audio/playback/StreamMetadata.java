/*
 * Mutable stream metadata: a string key-value map plus an optional cover image. merge folds
 * another instance into this one, replacing the cover when it differs and copying each source
 * entry whose value differs, then reports whether anything changed. The no-argument and mask
 * constructors supply an empty LinkedHashMap and no cover.
 */
package de.torvatec.connected.lib.audio.playback;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class StreamMetadata {
    /**
     * Held by reference and changed in place by merge, which calls put on it, so a map that
     * rejects put fails there.
     */
    private final Map<String, String> data;
    private Bitmap coverImage;
    public static final StreamMetadata.Companion Companion = new StreamMetadata.Companion((kotlin.jvm.internal.DefaultConstructorMarker) null);

    public final Map<String, String> getData() {
        return this.data;
    }

    public final Bitmap getCoverImage() {
        return this.coverImage;
    }

    public final void setCoverImage(Bitmap value) {
        this.coverImage = value;
    }

    public final boolean merge(StreamMetadata newMetadata) {
        Intrinsics.checkParameterIsNotNull(newMetadata, "newMetadata");
        // Compares the bitmaps with equals; a null cover in the new metadata also counts as a
        // difference, so merging metadata without a cover clears an existing one.
        boolean coverChanged = !Intrinsics.areEqual(this.coverImage, newMetadata.coverImage);
        if (coverChanged) {
            this.coverImage = newMetadata.coverImage;
        }

        // Uses the non-short-circuit | so that mergeData always runs, even when the cover has
        // already changed.
        return coverChanged | this.mergeData(this.data, newMetadata.data);
    }

    private final boolean mergeData(Map<String, String> target, Map<String, String> source) {
        Set<Map.Entry<String, String>> entries = source.entrySet();
        boolean changed = false;
        Iterator<Map.Entry<String, String>> iterator = entries.iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            String key = entry.getKey();
            String value = entry.getValue();
            // Entries present only in target are kept. A missing key reads as null, so a new key
            // with a null value is not added. For example, target {a=1} merged with source {a=1,
            // b=2} puts only b and returns true.
            if (!Intrinsics.areEqual((Object) target.get(key), (Object) value)) {
                target.put(key, value);
                changed = true;
            }
        }

        return changed;
    }

    @Override
    public String toString() {
        // Prints only whether a cover exists, not the bitmap itself.
        return "StreamMetadata(data=" + this.data + ", coverImage=" + (this.coverImage != null) + ')';
    }

    public StreamMetadata(Map<String, String> data, Bitmap coverImage) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.data = data;
        this.coverImage = coverImage;
    }

    // Kotlin default-arguments constructor: each set bit of mask selects the default value of a parameter
    public StreamMetadata(Map map, Bitmap coverImage, int mask, kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
        // Bit 1 selects a new empty LinkedHashMap for data and bit 2 a null cover; mask 3 sets
        // both.
        this((mask & 1) != 0 ? (Map) (new LinkedHashMap()) : map, (mask & 2) != 0 ? (Bitmap) null : coverImage);
    }

    public StreamMetadata() {
        this(null, null, 3, null);
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
