/*
 * Closed set of outcomes for sending a destination to the vehicle: pending, success, error with a
 * retry flag, or feature not available. The three flagless outcomes are singletons compared by
 * identity, while Error instances compare by their flag.
 */
package de.torvatec.connected.lib.active_trip.status;

public abstract class SendDestinationStatus {
    private SendDestinationStatus() {}

    public static final class SendPending extends SendDestinationStatus {

        public static final SendPending INSTANCE = new SendPending();

        private SendPending() {
            // signleton.
        }
    }

    public static final class SendSuccess extends SendDestinationStatus {

        public static final SendSuccess INSTANCE = new SendSuccess();

        private SendSuccess() {
            // signleton.
        }
    }

    public static final class Error extends SendDestinationStatus {

        private final boolean retryInProgress;

        /**
         * Same as Error(false): no retry in progress.
         */
        public Error() {
            this(false);
        }

        public Error(boolean retryInProgress) {
            this.retryInProgress = retryInProgress;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Error)) {
                return false;
            }
            // Only the flag counts, so separately built Error(true) instances match; a
            // SyncStatus.Error never matches because of the type check.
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

    public static final class FeatureNotAvailable extends SendDestinationStatus {

        public static final FeatureNotAvailable INSTANCE = new FeatureNotAvailable();

        private FeatureNotAvailable() {
            // signleton.
        }
    }

}
