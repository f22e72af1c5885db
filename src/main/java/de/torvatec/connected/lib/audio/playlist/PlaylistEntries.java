/*
 * Holds a parsed playlist as a list of entries, each with a file location, an optional title and
 * an optional length, compared by value.
 */
package de.torvatec.connected.lib.audio.playlist;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PlaylistEntries {
    private final List<PlaylistEntries.Entry> entries;

    public PlaylistEntries(List<PlaylistEntries.Entry> entries) {
        this.entries = entries;
    }

    public final List<PlaylistEntries.Entry> getEntries() {
        return entries;
    }

    /**
     * Basic information about a single playlist element
     */
    public static final class Entry {
        private final String file;
        private final String title;
        /**
         * A nullable Integer, so an entry with no known length stays distinct from one with length
         * zero.
         */
        private final Integer length;

        public Entry(String file, String title, Integer length) {
            this.file = file;
            this.title = title;
            this.length = length;
        }

        /**
         * Only the file has a getter; title and length appear only in equals, hashCode and
         * toString.
         */
        public final String getFile() {
            return file;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof Entry) {
                    Entry other = (Entry) o;
                    // All three fields are compared with null handling; an object of any other
                    // type is unequal.
                    if (Intrinsics.areEqual(file, other.file) && Intrinsics.areEqual(title, other.title)
                            && Intrinsics.areEqual(length, other.length)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String file = this.file;
            // 31-multiplier hash with nulls as 0: file "a" with no title or length gives 97 * 31 =
            // 3007, then 3007 * 31 = 93217.
            int result = (file != null ? file.hashCode() : 0) * 31;
            String title = this.title;
            result = (result + (title != null ? title.hashCode() : 0)) * 31;
            Integer length = this.length;
            return result + (length != null ? length.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "Entry(file=" + file + ", title=" + title + ", length=" + length + ")";
        }
    }

}
