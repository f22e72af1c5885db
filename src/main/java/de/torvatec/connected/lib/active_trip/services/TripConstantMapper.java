/*
 * Rx Function that discards the location it receives and returns the trip fixed at construction,
 * turning each nearby-location event into that trip.
 */
package de.torvatec.connected.lib.active_trip.services;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.journey_management.model.Trip;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

final class TripConstantMapper<T, R> implements Function<T, R> {
    final Trip trip;

    TripConstantMapper(Trip trip) {
        this.trip = trip;
    }

    /**
     * A null location throws from the parameter check, and a non-LatLng input fails the cast in
     * apply.
     */
    public final Trip mapToTrip(LatLng it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return trip;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object t) {
        return mapToTrip((LatLng) t);
    }
}
