/*
 * Closed set of view states for the POI screen: two stateless singletons for loading and error,
 * and a value class holding the result map, an optional selection and the starred ids.
 * createPoiStateStream produces these states. SearchResults equality covers all three fields, so
 * successive states can be compared by value.
 */
package de.torvatec.connected.lib.poi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.Set;

/**
 * Data model for the POI screen's view.
 */
public abstract class PoiState {
    /**
     * POI results are loading.
     */
    public static final class Loading extends PoiState {
        public static final Loading INSTANCE = new Loading();
        private Loading() {
            super(null);
        }
    }

    /**
     * POI search returned an error.
     */
    public static final class Error extends PoiState {
        public static final Error INSTANCE = new Error();
        private Error() {
            super(null);
        }
    }

    /**
     * POI search results: the POIs by id plus - optionally - the currently selected POI.
     */
    public static final class SearchResults extends PoiState {
        private final Map<String, PoiSearchResultItem<? extends Place>> itemsById;
        private final PoiSelection selection;
        private final Set<String> starredItemIds;

        public final Map<String, PoiSearchResultItem<? extends Place>> getItemsById() {
            return this.itemsById;
        }

        public final PoiSelection getSelection() {
            return this.selection;
        }

        /**
         * Ids of starred items.
         */
        public final Set<String> getStarredItemIds() {
            return this.starredItemIds;
        }

        public SearchResults(Map<String, ? extends PoiSearchResultItem<? extends Place>> itemsById,
                             PoiSelection selection, Set<String> starredItemIds) {
            super(null);
            // The unchecked cast only widens the declared type. The map is stored without copying,
            // so later changes to the passed map show through this state.
            this.itemsById = (Map<String, PoiSearchResultItem<? extends Place>>)itemsById;
            this.selection = selection;
            this.starredItemIds = starredItemIds;
        }

        @Override
        public boolean equals(Object other) {
            if(this != other) {
                if(other instanceof SearchResults) {
                    SearchResults that = (SearchResults)other;
                    // Two SearchResults built from equal maps, selections and starred sets are
                    // equal even if they are different instances.
                    if(Intrinsics.areEqual(this.itemsById, that.itemsById) && Intrinsics.areEqual(this.selection, that.selection) && Intrinsics.areEqual(this.starredItemIds, that.starredItemIds)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            Map items = this.itemsById;
            int partHash = 0;
            int result;
            if(items != null) {
                result = items.hashCode();
            } else {
                result = 0;
            }

            // Fields combine with multiplier 31, and null fields count as 0. Example: item hash 2,
            // selection null, starred hash 3 gives (2*31+0)*31+3 = 1925.
            result *= 31;
            PoiSelection currentSelection = this.selection;
            if(currentSelection != null) {
                partHash = currentSelection.hashCode();
            }

            result = (result + partHash) * 31;
            Set starred = this.starredItemIds;
            if(starred != null) {
                partHash = starred.hashCode();
            } else {
                partHash = 0;
            }

            return result + partHash;
        }

        @Override
        public String toString() {
            return "SearchResults(itemsById=" + this.itemsById + ", selection=" + this.selection + ", starredItemIds=" + this.starredItemIds + ")";
        }
    }

    private PoiState() {
    }

    /**
     * The marker argument is unused; this constructor only forwards to the private one, and each
     * nested subclass calls it with null.
     */
    public PoiState(DefaultConstructorMarker marker) {
        this();
    }

}
