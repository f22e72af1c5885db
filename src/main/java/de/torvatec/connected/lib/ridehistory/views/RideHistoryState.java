/*
 * States that RideHistoryFragment renders. Four carry no data and exist only as single INSTANCE
 * objects with identity equality, so they are compared by reference. Three carry one payload each
 * and define equals and hashCode on that payload alone, so two states with equal payloads count as
 * the same state. Each subclass reaches the private constructor through the marker constructor,
 * passing null.
 */
package de.torvatec.connected.lib.ridehistory.views;

import de.torvatec.connected.lib.ridehistory.model2.RideHistoryDetails;
import de.torvatec.connected.lib.ridehistory.model.DrivingSummaryHeaderData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class RideHistoryState {
    private RideHistoryState() {
    }

    /**
     * Kotlin's synthetic constructor. The marker argument is not read, and every subclass here
     * passes null.
     */
    public RideHistoryState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class Loading extends RideHistoryState {

        /**
         * renderState recognises Loading by comparing against this instance.
         */
        public static final Loading INSTANCE = new Loading();

        private Loading() {
            super(null);
        }
    }

    public static final class Error extends RideHistoryState {

        public static final Error INSTANCE = new Error();

        private Error() {
            super(null);
        }
    }

    public static final class NoTrips extends RideHistoryState {

        public static final NoTrips INSTANCE = new NoTrips();

        private NoTrips() {
            super(null);
        }
    }

    /**
     * Carries the loaded details; renderState takes the toolbar title and the trip list from them.
     */
    public static final class DetailsLoaded extends RideHistoryState {

        private final RideHistoryDetails details;

        public DetailsLoaded(RideHistoryDetails rideHistoryDetails) {
            super(null);
            this.details = rideHistoryDetails;
        }

        public final RideHistoryDetails getDetails() {
            return this.details;
        }

        @Override
        public String toString() {
            // The printed label is DetailsAcquired, not the class name, so searches in logs must
            // use that label.
            return "DetailsAcquired(details=" + this.details + ")";
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                // Equal when the other object is a DetailsLoaded with an equal payload.
                // Intrinsics.areEqual counts two null payloads as equal.
                return (obj instanceof DetailsLoaded) && Intrinsics.areEqual(this.details, ((DetailsLoaded) obj).details);
            }
            return true;
        }

        @Override
        public int hashCode() {
            RideHistoryDetails rideHistoryDetails = this.details;
            // A null payload hashes to 0, which keeps hashCode consistent with equals treating two
            // nulls as equal.
            if (rideHistoryDetails != null) {
                return rideHistoryDetails.hashCode();
            }
            return 0;
        }
    }

    /**
     * Carries the data for the header that renderState inserts at the top of the list.
     */
    public static final class DrivingSummaryHeaderLoaded extends RideHistoryState {

        private final DrivingSummaryHeaderData headerData;

        public DrivingSummaryHeaderLoaded(DrivingSummaryHeaderData drivingSummaryHeaderData) {
            super(null);
            this.headerData = drivingSummaryHeaderData;
        }

        public final DrivingSummaryHeaderData getHeaderData() {
            return this.headerData;
        }

        @Override
        public String toString() {
            // The printed label is DrivingSummaryHeaderAcquired, not the class name.
            return "DrivingSummaryHeaderAcquired(headerData=" + this.headerData + ")";
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof DrivingSummaryHeaderLoaded) && Intrinsics.areEqual(this.headerData, ((DrivingSummaryHeaderLoaded) obj).headerData);
            }
            return true;
        }

        @Override
        public int hashCode() {
            DrivingSummaryHeaderData drivingSummaryHeaderData = this.headerData;
            if (drivingSummaryHeaderData != null) {
                return drivingSummaryHeaderData.hashCode();
            }
            return 0;
        }
    }

    /**
     * Asks the screen to open the summary of the one trip identified by tripId.
     */
    public static final class TripSummary extends RideHistoryState {

        private final String tripId;

        public TripSummary(String tripId) {
            super(null);
            this.tripId = tripId;
        }

        public final String getTripId() {
            return this.tripId;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                // Trip ids are compared by value, so two TripSummary states for the same id are
                // equal.
                return (obj instanceof TripSummary) && Intrinsics.areEqual((Object) this.tripId, (Object) ((TripSummary) obj).tripId);
            }
            return true;
        }

        @Override
        public int hashCode() {
            String str = this.tripId;
            if (str != null) {
                return str.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            return "TripSummary(tripId=" + this.tripId + ")";
        }
    }

    /**
     * renderState has no branch for Idle, so receiving it leaves the screen unchanged.
     */
    public static final class Idle extends RideHistoryState {

        public static final Idle INSTANCE = new Idle();

        private Idle() {
            super(null);
        }
    }
}
