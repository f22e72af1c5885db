/*
 * Closed route type: the private constructor admits only nested subclasses, here just the
 * OnboardTripScreen singleton.
 */
package de.torvatec.connected.lib.active_trip.presenter;

public abstract class TripScreenRoute {

    private TripScreenRoute() {
    }

    public static final class OnboardTripScreen extends TripScreenRoute {

        public static final OnboardTripScreen INSTANCE = new OnboardTripScreen();

        private OnboardTripScreen() {
        }
    }
}
