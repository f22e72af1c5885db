/*
 * Reports whether any item in a destination list is flagged as having failed to sync as a
 * favorite; an empty list gives false.
 */
package de.torvatec.connected.lib.destinations.filter;

import io.reactivex.functions.Function;

import java.util.List;

final class HasFavoriteFunction implements Function<List<DestinationsState.Loaded>, Boolean> {
    static final HasFavoriteFunction INSTANCE = new HasFavoriteFunction();

    @Override
    public Boolean apply(List<DestinationsState.Loaded> destinationItems) {
        // Stops at the first flagged item.
        for (DestinationsState.Loaded item : destinationItems) {
            if (item.isShowFailedToSyncAsFavorite()) {
                return true;
            }
        }
        return false;
    }
}
