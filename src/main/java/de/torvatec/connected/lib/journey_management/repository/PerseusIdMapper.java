/*
 * Builds a map from destination id to Perseus favorite id, for use as an RxJava map function;
 * JourneyRepositoryImpl.getPerseusIds applies it to the destination query.
 */
package de.torvatec.connected.lib.journey_management.repository;

import de.torvatec.connected.lib.database.tables.DestinationDatabaseModel;

import io.reactivex.functions.Function;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PerseusIdMapper implements Function<List<? extends DestinationDatabaseModel>, Map<String, Long>> {
    public static final PerseusIdMapper INSTANCE = new PerseusIdMapper();

    @Override
    public Map<String, Long> apply(List<? extends DestinationDatabaseModel> dbDestinations) {
        return toPerseusIdMap(dbDestinations);
    }

    // Maps destination ids of favorites to their Perseus favorite ids
    public final Map<String, Long> toPerseusIdMap(List<? extends DestinationDatabaseModel> dbDestinations) {
        // LinkedHashMap keeps input order. Rows that are not favorites or lack a Perseus id are
        // skipped, and if two rows share a destination id, the later row's value wins.
        Map<String, Long> perseusIdMap = new LinkedHashMap<>();
        for (DestinationDatabaseModel dbDestination : dbDestinations) {
            if (dbDestination.isFavorite() && dbDestination.getPerseusFavoriteId() != null) {
                perseusIdMap.put(dbDestination.getDestinationId(), dbDestination.getPerseusFavoriteId());
            }
        }
        return perseusIdMap;
    }
}
