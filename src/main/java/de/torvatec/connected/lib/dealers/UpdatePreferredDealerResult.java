package de.torvatec.connected.lib.dealers;

import kotlin.jvm.internal.Intrinsics;

/**
 * Possible results when updating the preferred dealer.
 */
public abstract class UpdatePreferredDealerResult extends DealerResult {

    /**
     * Result of a successful update of the preferred dealer.
     */
    public static final class Success extends UpdatePreferredDealerResult {

        /**
         * Contains the new selected dealer id.
         */
        private final String dealerId;

        /**
         * @param dealerId Delivers the dealer id to store as preferred dealer.
         */
        public Success(String dealerId) {
            super();
            this.dealerId = dealerId;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Success) {
                    Success success = (Success) other;
                    // Equal when the dealer ids match, with two null ids counting as equal.
                    if (Intrinsics.areEqual((Object) dealerId, (Object) success.dealerId)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A null dealerId hashes to 0, which keeps it consistent with equals.
            return dealerId != null ? dealerId.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Success(dealerId=" + dealerId + ")";
        }
    }

    /**
     * Returned when there is no active vehicle to store the dealer id for.
     */
    public static final class NoActiveVehicle extends UpdatePreferredDealerResult {
        public static final NoActiveVehicle INSTANCE = new NoActiveVehicle();

        private NoActiveVehicle() {
            super();
        }

        @Override
        public String toString() {
            return "UpdatePreferredDealerResult.NoActiveVehicle";
        }
    }

    /**
     * Returned when updating the preferred dealer failed.
     */
    public static final class Error extends UpdatePreferredDealerResult {
        public static final Error INSTANCE = new Error();

        private Error() {
            super();
        }

        @Override
        public String toString() {
            return "UpdatePreferredDealerResult.Error";
        }
    }

    /**
     * Private constructor: only the nested result classes can extend this type.
     */
    private UpdatePreferredDealerResult() {
        super();
    }
}
