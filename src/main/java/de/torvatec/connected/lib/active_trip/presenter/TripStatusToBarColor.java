/*
 * Stateless Kotlin function, shared through INSTANCE, that picks the bottom bar color for an
 * active-trip update.
 */
package de.torvatec.connected.lib.active_trip.presenter;

import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.journey_management.repository2.ActiveTripWrapper;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class TripStatusToBarColor extends Lambda implements Function1 {

    public static final TripStatusToBarColor INSTANCE;

    public final BarColor toBarColor(@NotNull ActiveTripWrapper it) {

        Trip trip = it.getTrip();
        // Returns ActiveColor only when a trip exists and its status is ACTIVE; a missing trip or
        // any other status gives InactiveColor, so the result is never null.
        return trip != null
                ? (trip.getStatus() == Trip.TripStatus.ACTIVE ? BarColor.ActiveColor : BarColor.InactiveColor)
                : BarColor.InactiveColor;
    }

    @Override
    public Object invoke(Object p1) {
        return toBarColor((ActiveTripWrapper) p1);
    }

    TripStatusToBarColor() {
        super(1);
    }

    static {
        TripStatusToBarColor instance = new TripStatusToBarColor();
        INSTANCE = instance;
    }
}
