/*
 * Maps a trip list to the trip whose id equals the stored tripId; it serves as the mapper in
 * PreconditioningServiceImpl.findTrip.
 */
package de.torvatec.connected.lib.preconditioning.services;

import de.torvatec.connected.lib.journey_management.model.Trip;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

final class TripFinder<T, R> implements Function {
    final String tripId;

    /** Returns the first trip with the searched id, or null if there is none. */
    public final Trip findTripById(List<Trip> allTrips) {
        Intrinsics.checkParameterIsNotNull(allTrips, "allTrips");
        Iterator it = allTrips.iterator();
        // Each pass either skips a non-matching trip through continue or returns. With ids a, b, b
        // and tripId b it returns the first b, and with an empty list it returns null at once.
        while (true) {
            Object trip;
            if (it.hasNext()) {
                trip = it.next();
                // areEqual compares with equals and tolerates a null id.
                if (!Intrinsics.areEqual((Object) ((Trip) trip).getId(), (Object) tripId)) {
                    continue;
                }
            } else {
                trip = null;
            }
            return (Trip) trip;
        }
    }

    @Override
    public Object apply(Object trips) {
        return findTripById((List) trips);
    }

    TripFinder(String tripId) {
        this.tripId = tripId;
    }

}
