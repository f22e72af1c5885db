/*
 * Exposes the trip provider as a Dismissable whose execute asks the provider to retry activation
 * instead of doing anything else.
 */
package de.torvatec.connected.lib.active_trip.presenter;

import de.torvatec.connected.lib.active_trip.status.ActiveTripProvider;

public final class OnboardTripStarterAdapter implements Dismissable {
    private final ActiveTripProvider onboardTripStarter;

    public OnboardTripStarterAdapter(ActiveTripProvider onboardTripStarter) {
        this.onboardTripStarter = onboardTripStarter;
    }

    @Override
    public void execute() {
        onboardTripStarter.retry();
    }
}
