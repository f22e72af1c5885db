/*
 * Outcome of syncing a trip: success, recording whether the destination reached the vehicle, or
 * error, flagging whether a retry is running. Both variants are value types whose equality and
 * hash come from their single field. The private constructor limits the variants to these two.
 */
package de.torvatec.connected.lib.active_trip.status;

import java.util.Objects;

public abstract class SyncStatus {

    private SyncStatus() {}

    public static final class Success extends SyncStatus {

        /**
         * Boxed, so it may be null; equals treats two nulls as equal and hashCode maps null to 0.
         */
        private final Boolean destinationSentToVehicle;

        public Success(Boolean destinationSentToVehicle) {
            this.destinationSentToVehicle = destinationSentToVehicle;
        }

        public Boolean getDestinationSentToVehicle() {
            return destinationSentToVehicle;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Success)) {
                return false;
            }
            return Objects.equals(destinationSentToVehicle, ((Success) other).destinationSentToVehicle);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(destinationSentToVehicle);
        }

        @Override
        public String toString() {
            return "Success(destinationSentToVehicle=" + destinationSentToVehicle + ")";
        }
    }

    public static final class Error extends SyncStatus {

        private final boolean retryInProgress;

        public Error() {
            this(false);
        }

        public Error(boolean retryInProgress) {
            this.retryInProgress = retryInProgress;
        }

        public boolean getRetryInProgress() {
            return retryInProgress;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Error)) {
                return false;
            }
            // Only the flag counts; a SendDestinationStatus.Error with the same flag never
            // matches, since instanceof checks this nested type.
            return retryInProgress == ((Error) other).retryInProgress;
        }

        @Override
        public int hashCode() {
            return retryInProgress ? 1 : 0;
        }

        @Override
        public String toString() {
            return "Error(retryInProgress=" + retryInProgress + ")";
        }
    }

}
