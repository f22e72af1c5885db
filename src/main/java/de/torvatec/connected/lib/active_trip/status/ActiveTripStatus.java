/*
 * Closed set of trip states emitted by ActiveTripManager. Pending and Active carry the trip,
 * Terminated carries a sync-error flag, and RetryRequest is a single marker. Pending, Active and
 * Terminated compare by value, so equal states are equal objects.
 */
package de.torvatec.connected.lib.active_trip.status;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.torvatec.connected.lib.journey_management.model.Trip;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds information about on the current trip status.
 */
public abstract class ActiveTripStatus {

    /**
     * A private constructor means only the classes nested here can extend ActiveTripStatus.
     */
    private ActiveTripStatus() {
    }

    /**
     * A trip is pending activation.
     */
    public static final class Pending extends ActiveTripStatus {
        private final Trip           trip;
        /**
         * Onboard detail for the pending trip, computed in ActiveTripManager from the vehicle's
         * flags.
         */
        private final OnboardTripStatus cause;

        public Pending(@NonNull Trip trip,
                       @NonNull OnboardTripStatus cause) {
            this.trip = trip;
            this.cause = cause;
        }

        @NonNull
        public Trip getTrip() {
            return trip;
        }

        @NonNull
        public OnboardTripStatus getCause() {
            return cause;
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Pending)) {
                return false;
            }
            Pending pending = (Pending) o;
            return Intrinsics.areEqual(trip, pending.trip) && Intrinsics.areEqual(cause, pending.cause);
        }

        @Override
        public int hashCode() {
            int result = trip != null
                         ? trip.hashCode()
                         : 0;
            // Combines the two field hashes with 31, in line with equals comparing both fields; a
            // null field counts as 0.
            result = 31 * result + (cause != null
                                    ? cause.hashCode()
                                    : 0);
            return result;
        }

        @Override
        public String toString() {
            return "Pending(trip=" + trip + ", cause=" + cause + ")";
        }
    }

    /**
     * A trip is active.
     */
    public static final class Active extends ActiveTripStatus {
        private final Trip trip;

        public Active(@NonNull Trip trip) {
            this.trip = trip;
        }

        @NonNull
        public Trip getTrip() {
            return trip;
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Active)) {
                return false;
            }
            Active active = (Active) o;
            return Intrinsics.areEqual(trip, active.trip);
        }

        @Override
        public int hashCode() {
            return trip != null
                   ? trip.hashCode()
                   : 0;
        }

        @Override
        public String toString() {
            return "Active(trip=" + trip + ")";
        }
    }

    /**
     * Singleton without equals override, so equality is identity with INSTANCE.
     */
    public static final class RetryRequest extends ActiveTripStatus {
        public static final RetryRequest INSTANCE = new RetryRequest();
        private RetryRequest(){}
    }

    /**
     * Trip is terminated.
     */
    public static final class Terminated extends ActiveTripStatus {
        /**
         * Separates termination caused by a sync error from ordinary termination; observe re-reads
         * the repository only in the false case.
         */
        private final boolean syncError;


        public Terminated(boolean syncError) {
            this.syncError = syncError;
        }

        /**
         * Plain termination; used by TerminatedMapper and for a missing or finished stored trip.
         */
        public Terminated() {
            this(false);
        }

        public boolean getSyncError() {
            return syncError;
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Terminated)) {
                return false;
            }
            Terminated that = (Terminated) o;
            // Only the flag is compared, so any two Terminated(false) are equal.
            return syncError == that.syncError;
        }

        @Override
        public int hashCode() {
            return (syncError
                    ? 1
                    : 0);
        }

        @Override
        public String toString() {
            return "Terminated(syncError=" + syncError + ")";
        }
    }

}
