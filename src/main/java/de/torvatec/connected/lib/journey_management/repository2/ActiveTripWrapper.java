/*
 * Holds a possibly null Trip so that "no active trip" can travel through an RxJava stream, which
 * rejects null items. Equality and hash depend only on the trip.
 */
package de.torvatec.connected.lib.journey_management.repository2;

import de.torvatec.connected.lib.journey_management.model.Trip;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wrapper for the currently active Trip, which may be null if no trip is active.
 */
public final class ActiveTripWrapper {
    private final Trip trip;

    public ActiveTripWrapper(Trip trip) {
        this.trip = trip;
    }

    public final Trip getTrip() {
        return trip;
    }

    public final Trip component1() {
        return trip;
    }

    @Override
    public String toString() {
        return "ActiveTripWrapper(trip=" + this.trip + ")";
    }

    @Override
    public int hashCode() {
        Trip trip = this.trip;
        // Hash 0 for a null trip keeps it consistent with equals, where two empty wrappers are
        // equal.
        return trip != null ? trip.hashCode() : 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // Equality by trip lets distinctUntilChanged drop a repeated active trip.
            return (other instanceof ActiveTripWrapper) && Intrinsics.areEqual(this.trip, ((ActiveTripWrapper) other).trip);
        }
        return true;
    }

}
