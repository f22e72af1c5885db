/*
 * Closed set of states telling what an onboard trip is waiting for: nothing, an unknown connection
 * with a sync outcome, or the A4a connection with a destination send outcome. The two waiting
 * states are value types whose equality and hash depend only on their fields. This lets stream
 * code compare freshly built instances with expected ones.
 */
package de.torvatec.connected.lib.active_trip.status;

import java.util.Objects;

public abstract class OnboardTripStatus {

    /**
     * Private constructor limits subclasses to the nested classes here.
     */
    private OnboardTripStatus() {}

    public static final class NotWaiting extends OnboardTripStatus {

        /**
         * Has no equals override; every use shares this one instance, so identity comparison is
         * enough.
         */
        public static final NotWaiting INSTANCE = new NotWaiting();

        private NotWaiting() {
            // signleton.
        }
    }

    public static final class WaitingForUnknownConnection extends OnboardTripStatus {

        private final SyncStatus syncStatus;
        private final boolean mappedVehicleAvailable;

        public WaitingForUnknownConnection(SyncStatus syncStatus, boolean mappedVehicleAvailable) {
            this.syncStatus = syncStatus;
            this.mappedVehicleAvailable = mappedVehicleAvailable;
        }

        public SyncStatus getSyncStatus() {
            return syncStatus;
        }

        public boolean getMappedVehicleAvailable() {
            return mappedVehicleAvailable;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof WaitingForUnknownConnection)) {
                return false;
            }
            WaitingForUnknownConnection that = (WaitingForUnknownConnection) other;
            return Objects.equals(syncStatus, that.syncStatus)
                    && mappedVehicleAvailable == that.mappedVehicleAvailable;
        }

        @Override
        public int hashCode() {
            // Example: a syncStatus of SyncStatus.Error(true) hashes to 1, times 31 gives 31, plus
            // 1 when a mapped vehicle is available gives 32; a null syncStatus contributes 0.
            return Objects.hashCode(syncStatus) * 31 + (mappedVehicleAvailable ? 1 : 0);
        }

        @Override
        public String toString() {
            return "WaitingForUnknownConnection(syncStatus=" + syncStatus
                    + ", mappedVehicleAvailable=" + mappedVehicleAvailable + ")";
        }
    }

    public static final class WaitingForA4aConnection extends OnboardTripStatus {

        /**
         * Compared through Objects.equals, so null is allowed and matches only another null.
         */
        private final SendDestinationStatus sendDestinationStatus;

        public WaitingForA4aConnection(SendDestinationStatus sendDestinationStatus) {
            this.sendDestinationStatus = sendDestinationStatus;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof WaitingForA4aConnection)) {
                return false;
            }
            return Objects.equals(sendDestinationStatus, ((WaitingForA4aConnection) other).sendDestinationStatus);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(sendDestinationStatus);
        }

        @Override
        public String toString() {
            return "WaitingForA4aConnection(sendDestinationStatus=" + sendDestinationStatus + ")";
        }
    }
}
