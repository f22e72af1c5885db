/*
 * Turns a list of stored destination rows into the set of their destination ids, for use as an
 * RxJava map function; JourneyRepositoryImpl applies it to the favorite destinations query.
 */
package de.torvatec.connected.lib.journey_management.repository;

import de.torvatec.connected.lib.database.tables.DestinationDatabaseModel;

import kotlin.collections.CollectionsKt;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

final class FavoriteDestinationIdMapper implements Function<List<? extends DestinationDatabaseModel>, Set<String>> {
    public static final FavoriteDestinationIdMapper INSTANCE = new FavoriteDestinationIdMapper();

    @Override
    public Set<String> apply(List<? extends DestinationDatabaseModel> dbDestinations) {
        return toDestinationIds(dbDestinations);
    }

    public final Set<String> toDestinationIds(List<? extends DestinationDatabaseModel> dbDestinations) {
        // The list is presized to the input's size, and toSet then collapses repeated ids so each
        // appears once.
        List<String> destinationIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dbDestinations, 10));
        for (DestinationDatabaseModel dbDestination : dbDestinations) {
            destinationIds.add(dbDestination.getDestinationId());
        }
        return CollectionsKt.toSet(destinationIds);
    }
}
