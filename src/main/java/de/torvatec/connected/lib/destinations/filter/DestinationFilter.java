/*
 * Narrows a list of destinations to one group: filter passes straight to filterByType, which
 * switches on the group and either splits the list by whether each destination's source type is
 * LEARNED or, for favorites, hands it to removeDuplicates. Every branch returns a new list and
 * keeps the input order.
 */
package de.torvatec.connected.lib.destinations.filter;

import de.torvatec.connected.lib.destinations.model.DestinationGroup;
import de.torvatec.connected.lib.journey_management.model.Destination;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DestinationFilter {

    public static final List filter(List list, DestinationGroup destinationGroup) {
        return filterByType(list, destinationGroup);
    }

    private static final List<Destination> filterByType(List<Destination> list, DestinationGroup destinationGroup) {
        // A null group throws NullPointerException here, because a Java switch on an enum
        // dereferences its value.
        switch(destinationGroup) {
            case FAVORITE:
                return removeDuplicates(list);
            // Recent takes everything that is not LEARNED, so RECENT and FREQUENT together split
            // the input: each destination lands in exactly one of the two.
            case RECENT: {
                List<Destination> recentDestinations = new ArrayList<>();
                for (Destination destination : list) {
                    if (destination.getSourceType() != Destination.DestinationSourceType.LEARNED) {
                        recentDestinations.add(destination);
                    }
                }
                return recentDestinations;
            }
            case FREQUENT: {
                List<Destination> frequentDestinations = new ArrayList<>();
                for (Destination destination : list) {
                    if (destination.getSourceType() == Destination.DestinationSourceType.LEARNED) {
                        frequentDestinations.add(destination);
                    }
                }
                return frequentDestinations;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Keeps the first destination for each id and drops later ones, while a destination with a
     * null id is never treated as a duplicate and one without favorite info is never kept. For
     * example, favorites with ids 5, null, 5, 7 give 5, null, 7. Each check scans the kept list,
     * so the cost grows with the square of the input size.
     */
    private static final List<Destination> removeDuplicates(List<Destination> list) {
        List<Destination> uniqueDestinations = (List) new ArrayList<>();
        Iterator iterator = list.iterator();
        while(iterator.hasNext()) {
            Destination destination = (Destination) iterator.next();
            Long backendId = destination.getFavoriteInfo().getPerseusId();
            // A destination is a duplicate when one with the same backend id was already taken
            boolean containsDestination = false;
            if (backendId != null) {
                for (Destination uniqueDestination : uniqueDestinations) {
                    // areEqual compares the boxed Long values with equals, not by reference.
                    if (Intrinsics.areEqual(uniqueDestination.getFavoriteInfo().getPerseusId(), backendId)) {
                        containsDestination = true;
                        break;
                    }
                }
            }
            if(destination.hasFavoriteInfo() && !containsDestination) {
                uniqueDestinations.add(destination);
            }
        }
        return uniqueDestinations;
    }
}
