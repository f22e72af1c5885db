/*
 * Maps a trips list to the route for one trip id. A linear search returns TripDetails for the
 * first trip whose id equals tripId under null-safe comparison, or Marketing if none matches or
 * the list is empty. apply casts its input to List, so any other type throws.
 */
package de.torvatec.connected.lib.startup.route;

import de.torvatec.connected.lib.journey_management.model.Trip;

import io.reactivex.functions.Function;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class TripLookup<T, R> implements Function<T, R> {

    final String tripId;

    public final StartupRoute findTripRoute(List<Trip> allTrips) {
        Trip trip = null;
        Iterator it = allTrips.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (Intrinsics.areEqual(((Trip) next).getId(), this.tripId)) {
                trip = (Trip) next;
                break;
            }
        }
        Trip trip2 = trip;
        return trip2 == null ? StartupRoute.Marketing.INSTANCE : new StartupRoute.TripDetails(trip2);
    }

    @SuppressWarnings("unchecked")
    @Override
    public R apply(T t) throws Exception {
        return (R) findTripRoute((List) t);
    }

    TripLookup(String tripId) {
        this.tripId = tripId;
    }
}
