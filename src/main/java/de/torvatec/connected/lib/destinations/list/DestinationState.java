/*
 * Models the states of a destination list as nested subclasses of one abstract base. Seven states
 * carry no data and exist as single shared INSTANCE objects created in static initializers.
 * TripDetails wraps a Trip and DeleteDestination wraps the Destination to remove, and both use
 * value-based equality. The singletons do not override equals, so for them identity comparison and
 * instanceof checks give the same answer.
 */
package de.torvatec.connected.lib.destinations.list;

import de.torvatec.connected.lib.journey_management.model.Destination;
import de.torvatec.connected.lib.journey_management.model.Trip;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sealed class representing the state of a destination list.
 */

public abstract class DestinationState {

    /**
     * Reached only through the marker constructor below, which every nested state calls.
     */
    private DestinationState() {
    }

    /**
     * The marker argument is ignored; subclasses pass null, and the call just delegates to the
     * private constructor.
     */
    public DestinationState(DefaultConstructorMarker $constructor_marker) {
        this();
    }

    /**
     * The only state with a mutable-looking field. It is assigned by the Trip constructor; the
     * no-argument constructor leaves it null.
     */
    public static final class TripDetails extends DestinationState {

        private Trip trip;

        public final Trip getTrip() {
            return this.trip;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof DestinationState.TripDetails)) {
                return false;
            }
            // Two TripDetails built with the no-argument constructor both hold a null trip, so
            // they are equal and both hash to 0.
            return Intrinsics.areEqual(trip, ((DestinationState.TripDetails) o).trip);
        }

        @Override
        public int hashCode() {
            return trip != null ? trip.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "TripDetails(trip=" + trip + ")";
        }

        protected TripDetails() {
            super(null);
        }

        public TripDetails(Trip trip) {
            super(null);
            this.trip = trip;
        }
    }

    public static final class Opened extends DestinationState {
        /**
         * Created once when the class initializes. Because equals is inherited from Object, an
         * Opened reference compares equal only to this instance.
         */
        public static final DestinationState.Opened INSTANCE;

        /**
         * Private so that INSTANCE stays the only Opened. The same pattern is used for Closed,
         * Cancelled, Failure, Success, Loading and Idle.
         */
        private Opened() {
            super(null);
        }

        static {
            DestinationState.Opened instance = new DestinationState.Opened();
            INSTANCE = instance;
        }
    }

    public static final class Closed extends DestinationState {
        public static final DestinationState.Closed INSTANCE;

        private Closed() {
            super(null);
        }

        static {
            DestinationState.Closed instance = new DestinationState.Closed();
            INSTANCE = instance;
        }
    }

    public static final class Cancelled extends DestinationState {
        public static final DestinationState.Cancelled INSTANCE;

        private Cancelled() {
            super(null);
        }

        static {
            DestinationState.Cancelled instance = new DestinationState.Cancelled();
            INSTANCE = instance;
        }
    }

    public static final class Failure extends DestinationState {
        public static final DestinationState.Failure INSTANCE;

        private Failure() {
            super(null);
        }

        static {
            DestinationState.Failure instance = new DestinationState.Failure();
            INSTANCE = instance;
        }
    }

    public static final class Success extends DestinationState {
        public static final DestinationState.Success INSTANCE;

        private Success() {
            super(null);
        }

        static {
            DestinationState.Success instance = new DestinationState.Success();
            INSTANCE = instance;
        }
    }

    public static final class Loading extends DestinationState {
        public static final DestinationState.Loading INSTANCE;

        private Loading() {
            super(null);
        }

        static {
            DestinationState.Loading instance = new DestinationState.Loading();
            INSTANCE = instance;
        }
    }

    /**
     * Carries the destination chosen for deletion. Unlike TripDetails, its field is final and is
     * set by the single constructor, possibly to null.
     */
    public static final class DeleteDestination extends DestinationState {

        private final Destination destination;

        public final Destination getDestination() {
            return this.destination;
        }

        public DeleteDestination(Destination destination) {
            super(null);
            this.destination = destination;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof DestinationState.DeleteDestination)) {
                return false;
            }
            // Equality follows the wrapped destination, so two DeleteDestination states for equal
            // destinations count as the same state.
            return Intrinsics.areEqual(destination, ((DestinationState.DeleteDestination) o).destination);
        }

        @Override
        public int hashCode() {
            return destination != null ? destination.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "DeleteDestination(destination=" + destination + ")";
        }

    }

    public static final class Idle extends DestinationState {
        public static final DestinationState.Idle INSTANCE;

        private Idle() {
            super(null);
        }

        static {
            DestinationState.Idle instance = new DestinationState.Idle();
            INSTANCE = instance;
        }
    }
}
