/*
 * Closed set of startup destinations emitted by StartupController. Every route except TripDetails
 * is a stateless singleton reached through INSTANCE. TripDetails carries the selected Trip and
 * compares by it, so separate instances holding equal trips count as the same route.
 */
package de.torvatec.connected.lib.startup.route;

import de.torvatec.connected.lib.journey_management.model.Trip;

import kotlin.jvm.internal.Intrinsics;

public abstract class StartupRoute {
    /**
     * Because the constructor is private, only the nested classes can extend StartupRoute, which
     * keeps the set of routes fixed.
     */
    private StartupRoute() {
        // no instances
    }

    /**
     * The singleton routes keep Object identity equality, which suffices because each private
     * constructor allows only the one INSTANCE.
     */
    public static final class Loading extends StartupRoute {
        public static final Loading INSTANCE = new Loading();

        private Loading() {
            super();
        }
    }

    public static final class Welcome extends StartupRoute {
        public static final Welcome INSTANCE = new Welcome();

        private Welcome() {
            super();
        }
    }

    public static final class Feedback extends StartupRoute {
        public static final Feedback INSTANCE = new Feedback();

        private Feedback() {
            super();
        }
    }

    public static final class ReviewPrompt extends StartupRoute {
        public static final ReviewPrompt INSTANCE = new ReviewPrompt();

        private ReviewPrompt() {
            super();
        }
    }

    public static final class PinSetup extends StartupRoute {
        public static final PinSetup INSTANCE = new PinSetup();

        private PinSetup() {
            super();
        }
    }

    public static final class Marketing extends StartupRoute {
        public static final Marketing INSTANCE = new Marketing();

        private Marketing() {
            super();
        }
    }

    public static final class Dashboard extends StartupRoute {
        public static final Dashboard INSTANCE = new Dashboard();

        private Dashboard() {
            super();
        }
    }

    public static final class Resume extends StartupRoute {
        public static final Resume INSTANCE = new Resume();

        private Resume() {
            super();
        }
    }

    public static final class Home extends StartupRoute {
        public static final Home INSTANCE = new Home();

        private Home() {
            super();
        }
    }

    public static final class TripDetails extends StartupRoute {
        private final Trip trip;

        public TripDetails(Trip trip) {
            this.trip = trip;
        }

        public Trip getTrip() {
            return trip;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof TripDetails)) {
                return false;
            }
            // Null-safe comparison: two TripDetails are equal when their trips are equal or both
            // null.
            return Intrinsics.areEqual(trip, ((TripDetails) o).trip);
        }

        @Override
        public int hashCode() {
            // Returns 0 for a null trip, which stays consistent with equals treating two null
            // trips as equal.
            return trip != null ? trip.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "TripDetails(trip=" + trip + ")";
        }
    }
}
