/*
 * Adapts an active_trip.status ActiveTripProvider into a Dismissable by wrapping it in
 * OnboardTripStarterAdapter.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.active_trip.presenter.Dismissable;
import de.torvatec.connected.lib.active_trip.presenter.OnboardTripStarterAdapter;
import de.torvatec.connected.lib.active_trip.status.ActiveTripProvider;
import kotlin.jvm.internal.Intrinsics;

/**
 * Module for the ActiveTrip Presenters
 */

public final class OnboardTripModule {
    public final Dismissable createOnboardTrip(
            final ActiveTripProvider onboardTripStarter
    ) {
        // Throws, naming the parameter, if the argument is null, so the adapter is never built
        // around null.
        Intrinsics.checkParameterIsNotNull(onboardTripStarter, "onboardTripStarter");
        return new OnboardTripStarterAdapter(onboardTripStarter);
    }
}
