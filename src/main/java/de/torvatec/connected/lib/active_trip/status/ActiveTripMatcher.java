/*
 * Kotlin function object that turns a repository wrapper into Active only when it holds the
 * awaited trip with ACTIVE status, and into null otherwise; awaitActiveTrip uses it.
 */
package de.torvatec.connected.lib.active_trip.status;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.journey_management.repository2.ActiveTripWrapper;
import de.torvatec.connected.lib.journey_management.model.Trip;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ActiveTripMatcher extends Lambda<de.torvatec.connected.lib.active_trip.status.ActiveTripStatus.Active> implements Function1<ActiveTripWrapper, ActiveTripStatus.Active> {
    final String tripId;

    @Override
    public ActiveTripStatus.Active invoke(ActiveTripWrapper activeTripWrapper) {
        return findActiveTrip(activeTripWrapper);
    }

    public final ActiveTripStatus.Active findActiveTrip(@NonNull ActiveTripWrapper activeTripWrapper) {
        Trip trip = activeTripWrapper.getTrip();
        Trip matchingTrip;
        // Both the id and the status must match. Example: id equal but status PENDING gives null,
        // and a null trip gives null because null never equals tripId.
        if (Intrinsics.areEqual(trip != null ? trip.getId() : null, this.tripId) && trip.getStatus() == Trip.TripStatus.ACTIVE) {
            matchingTrip = trip;
        } else {
            matchingTrip = null;
        }

        return matchingTrip != null
               ? new ActiveTripStatus.Active(matchingTrip)
               : null;
    }

    ActiveTripMatcher(String tripId) {
        // The 1 passed to Lambda is the function's arity, one argument.
        super(1);
        this.tripId = tripId;
    }
}
