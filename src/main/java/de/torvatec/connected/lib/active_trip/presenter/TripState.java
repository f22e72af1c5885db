/*
 * Screen states whose private constructors allow subclasses only inside TripState, so ActiveState,
 * InactiveState and the three SyncState kinds are the only cases. ActiveState and the sync states
 * carry the trip and compare by value over all their fields, with matching hash codes.
 * InactiveState is a single instance compared by identity. SyncState holds the trip and its
 * accessor for its three final subclasses.
 */
package de.torvatec.connected.lib.active_trip.presenter;

import de.torvatec.connected.lib.journey_management.model.Trip;

import java.util.Objects;

/**
 * What the active trip screen shows: a running trip, no trip (the screen closes), or a trip still
 * being synced to the vehicle.
 */
public abstract class TripState {

    private TripState() {
    }

    public static final class ActiveState extends TripState {
        private final Trip trip;

        public ActiveState(Trip trip) {
            this.trip = trip;
        }

        public Trip getTrip() {
            return trip;
        }

        @Override
        public boolean equals(Object other) {
            // Equality depends on the trip alone: two ActiveStates with equal trips are equal, and
            // so are two with null trips, through Objects.equals.
            return this == other || (other instanceof ActiveState && Objects.equals(trip, ((ActiveState) other).trip));
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(trip);
        }

        @Override
        public String toString() {
            return "ActiveState(trip=" + trip + ")";
        }
    }

    public static final class InactiveState extends TripState {
        public static final InactiveState INSTANCE = new InactiveState();

        private InactiveState() {
        }

        @Override
        public String toString() {
            return "InactiveState";
        }
    }

    /**
     * A trip that waits for the vehicle: sent, not sent for lack of a vehicle, or failed.
     */
    public abstract static class SyncState extends TripState {
        private final Trip trip;

        /**
         * Private, so only classes nested in TripState can extend SyncState and pass in a trip.
         */
        private SyncState(Trip trip) {
            this.trip = trip;
        }

        public Trip getTrip() {
            return trip;
        }

        public static final class SyncSuccessState extends SyncState {
            /**
             * Part of equality, so the same trip with true and with false gives two unequal
             * states.
             */
            private final boolean destinationSentToVehicle;

            public SyncSuccessState(Trip trip, boolean destinationSentToVehicle) {
                super(trip);
                this.destinationSentToVehicle = destinationSentToVehicle;
            }

            public boolean getDestinationSentToVehicle() {
                return destinationSentToVehicle;
            }

            @Override
            public boolean equals(Object other) {
                // The subclasses are final and checked with instanceof, so a SyncSuccessState
                // never equals a NoVehicleSyncState or SyncErrorState built from the same trip.
                return this == other || (other instanceof SyncSuccessState
                        && Objects.equals(getTrip(), ((SyncSuccessState) other).getTrip())
                        && destinationSentToVehicle == ((SyncSuccessState) other).destinationSentToVehicle);
            }

            @Override
            public int hashCode() {
                // Hashes the same two fields that equals compares, so equal states have equal hash
                // codes.
                return Objects.hash(getTrip(), destinationSentToVehicle);
            }

            @Override
            public String toString() {
                return "SyncSuccessState(trip=" + getTrip() + ", destinationSentToVehicle=" + destinationSentToVehicle + ")";
            }
        }

        public static final class NoVehicleSyncState extends SyncState {
            public NoVehicleSyncState(Trip trip) {
                super(trip);
            }

            @Override
            public boolean equals(Object other) {
                return this == other || (other instanceof NoVehicleSyncState
                        && Objects.equals(getTrip(), ((NoVehicleSyncState) other).getTrip()));
            }

            @Override
            public int hashCode() {
                return Objects.hashCode(getTrip());
            }

            @Override
            public String toString() {
                return "NoVehicleSyncState(trip=" + getTrip() + ")";
            }
        }

        public static final class SyncErrorState extends SyncState {
            /**
             * Part of equality, so turning a retry on or off for the same trip gives a new,
             * unequal state.
             */
            private final boolean retryInProgress;

            public SyncErrorState(Trip trip, boolean retryInProgress) {
                super(trip);
                this.retryInProgress = retryInProgress;
            }

            public boolean isRetryInProgress() {
                return retryInProgress;
            }

            @Override
            public boolean equals(Object other) {
                return this == other || (other instanceof SyncErrorState
                        && Objects.equals(getTrip(), ((SyncErrorState) other).getTrip())
                        && retryInProgress == ((SyncErrorState) other).retryInProgress);
            }

            @Override
            public int hashCode() {
                return Objects.hash(getTrip(), retryInProgress);
            }

            @Override
            public String toString() {
                return "SyncErrorState(trip=" + getTrip() + ", retryInProgress=" + retryInProgress + ")";
            }
        }
    }
}
