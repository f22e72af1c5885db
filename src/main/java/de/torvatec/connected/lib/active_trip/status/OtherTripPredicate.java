/*
 * Predicate true when a repository wrapper holds no trip or a trip with another id than the
 * watched one; observeTermination turns each such update into Terminated.
 */
package de.torvatec.connected.lib.active_trip.status;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.journey_management.repository2.ActiveTripWrapper;
import de.torvatec.connected.lib.journey_management.model.Trip;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Predicate;

final class OtherTripPredicate<T> implements Predicate<T> {
    final Trip trip;

    public final boolean test(@NonNull T activeTripWrapper) {
        return this.isDifferentTrip((ActiveTripWrapper) activeTripWrapper);
    }

    public final boolean isDifferentTrip(@NonNull ActiveTripWrapper it) {
        Trip activeTrip = it.getTrip();
        // Example: watching id x, a wrapper with a null trip gives null versus x, so the result is
        // true; a wrapper with id x gives false whatever its status.
        return !Intrinsics.areEqual(activeTrip != null ? activeTrip.getId() : null, this.trip.getId());
    }

    OtherTripPredicate(Trip trip) {
        this.trip = trip;
    }
}
