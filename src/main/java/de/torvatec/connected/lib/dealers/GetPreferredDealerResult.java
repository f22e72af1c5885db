/*
 * Models the three outcomes of fetching the preferred dealer as a closed hierarchy under
 * DealerResult. Success carries the Dealer, while NoActiveVehicle and Error are singletons with no
 * data. Callers tell them apart by type and compare the singletons against INSTANCE.
 */
package de.torvatec.connected.lib.dealers;

import de.torvatec.connected.lib.apis.gateway.models.dealer.DealerSearchResponse.Dealer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Possible results for getting the preferred dealer.
 */
public abstract class GetPreferredDealerResult extends DealerResult {
    /**
     * Private, so only the nested classes can extend this type, and the outcomes stay limited to
     * these three.
     */
    private GetPreferredDealerResult() {
        super();
    }

    public static final class Success extends GetPreferredDealerResult {
        private final Dealer dealer;

        /**
         * @param dealer Delivers the preferred dealer.
         */
        public Success(Dealer dealer) {
            super();
            this.dealer = dealer;
        }

        public final Dealer getDealer() {
            return dealer;
        }

        /**
         * Equal when the other object is a Success with an equal dealer; Intrinsics.areEqual
         * handles a null dealer on either side.
         */
        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Success) {
                    Success success = (Success) other;
                    if (Intrinsics.areEqual(dealer, success.dealer)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Returns 0 for a null dealer, so two Success objects without a dealer, which equals
            // treats as equal, also hash alike.
            return dealer != null ? dealer.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Success(dealer=" + dealer + ")";
        }
    }

    /**
     * Returned when there is no active vehicle to get the preferred dealer for.
     */
    public static final class NoActiveVehicle extends GetPreferredDealerResult {
        public static final NoActiveVehicle INSTANCE = new NoActiveVehicle();

        /**
         * With the constructor private, INSTANCE is the only object, so the inherited identity
         * equals is enough.
         */
        private NoActiveVehicle() {
            super();
        }

        @Override
        public String toString() {
            return "GetPreferredDealerResult.NoActiveVehicle";
        }
    }

    /**
     * Returned when getting the preferred dealer failed.
     */
    public static final class Error extends GetPreferredDealerResult {
        public static final Error INSTANCE = new Error();

        /**
         * As with NoActiveVehicle, the private constructor keeps INSTANCE as the only Error, so
         * comparing by reference is enough.
         */
        private Error() {
            super();
        }

        @Override
        public String toString() {
            return "GetPreferredDealerResult.Error";
        }
    }
}
