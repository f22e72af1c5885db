/*
 * Turns a list of destinations into the ids of those that carry favorite info, as an RxJava
 * Function used through the shared INSTANCE. apply casts its raw argument to a list and hands it
 * to mapDestinationNames. That method filters in one pass and collects ids in a second, so input
 * order is kept.
 */
package de.torvatec.connected.lib.poi;

import de.torvatec.connected.lib.journey_management.model.Destination;
import io.reactivex.functions.Function;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

final class DestinationNameMapper<T, R> implements Function<T, R> {
    public static final DestinationNameMapper INSTANCE = new DestinationNameMapper();

    DestinationNameMapper() {
    }

    @Override
    public Object apply(Object obj) {
        // An argument that is not a List fails here with a ClassCastException before any filtering
        // runs.
        return mapDestinationNames((List) obj);
    }

    public final List<String> mapDestinationNames(List<Destination> allDestinations) {
        Intrinsics.checkParameterIsNotNull(allDestinations, "allDestinations");
        Iterable destinations = allDestinations;
        Collection favoriteDestinations = (List) new ArrayList();
        for (Object destination : destinations) {
            if (((Destination) destination).hasFavoriteInfo()) {
                favoriteDestinations.add(destination);
            }
        }
        Iterable favorites = (List) favoriteDestinations;
        // favorites is an ArrayList, so collectionSizeOrDefault returns its real size and the id
        // list is presized to the filtered count. An empty input or one with no favorites yields
        // an empty list.
        Collection ids = (List) new ArrayList(CollectionsKt.collectionSizeOrDefault(favorites, 10));
        for (Object favorite : favorites) {
            ids.add(((Destination) favorite).getId());
        }
        return (List) ids;
    }
}
