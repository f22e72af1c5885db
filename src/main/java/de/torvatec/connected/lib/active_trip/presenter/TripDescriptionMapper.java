/*
 * Stateless Kotlin function of arity one, shared through INSTANCE, that turns an ActiveTripWrapper
 * into its trip's name.
 */
package de.torvatec.connected.lib.active_trip.presenter;

import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.journey_management.repository2.ActiveTripWrapper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class TripDescriptionMapper extends Lambda implements Function1 {

    public static final TripDescriptionMapper INSTANCE;


    @Override
    public Object invoke(Object p1) {
        return toDescription((ActiveTripWrapper) p1);
    }

    @Nullable
    public final String toDescription(@NotNull ActiveTripWrapper it) {
        Trip trip = it.getTrip();
        // Returns null when the wrapper holds no trip, so callers must accept a null result.
        // invoke also casts its argument, so anything other than a wrapper throws
        // ClassCastException.
        return trip != null ? trip.getName() : null;
    }

    TripDescriptionMapper() {
        super(1);
    }

    static {
        TripDescriptionMapper instance = new TripDescriptionMapper();
        INSTANCE = instance;
    }
}
