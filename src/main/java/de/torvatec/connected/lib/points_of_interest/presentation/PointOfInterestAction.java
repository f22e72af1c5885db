package de.torvatec.connected.lib.points_of_interest.presentation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.torvatec.connected.lib.points_of_interest.model.PointOfInterest;

import kotlin.jvm.internal.Intrinsics;

/**
 * Type definition of all point of interest actions.
 */
public abstract class PointOfInterestAction {
    /**
     * Private constructor: only the nested classes in this file can extend it, so the set of
     * actions is closed and callers can test for every case.
     */
    private PointOfInterestAction() {
        // Empty
    }

    /**
     * Represents a schedule arrival interaction.
     */
    public static final class ScheduleArrival extends PointOfInterestAction {
        /**
         * Stored as given; equality and hashing of the action rest only on this point of interest.
         */
        @NonNull
        private final PointOfInterest pointOfInterest;

        /**
         * Represents a schedule arrival interaction.
         *
         * @param pointOfInterest The point of interest the user wants to schedule an arrival for.
         */
        public ScheduleArrival(@NonNull PointOfInterest pointOfInterest) {
            this.pointOfInterest = pointOfInterest;

        }

        @NonNull
        public PointOfInterest getPointOfInterest() {
            return pointOfInterest;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }

            if (!(o instanceof ScheduleArrival)) {
                return false;
            }

            ScheduleArrival that = (ScheduleArrival) o;

            // Null-tolerant comparison, so two actions are equal when their points of interest are
            // equal, not only when they are the same object.
            return Intrinsics.areEqual(this.pointOfInterest, that.pointOfInterest);
        }

        @Override
        public int hashCode() {
            // Matches equals: equal points of interest give equal hashes; null hashes to 0.
            return pointOfInterest != null ? pointOfInterest.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "ScheduleArrival(poi=" + pointOfInterest + ")";
        }
    }

    /**
     * Represents the Back Arrow is pressed.
     */
    public static final class Back extends PointOfInterestAction {
        /**
         * One shared instance with no state, so identity comparison against INSTANCE is enough to
         * recognise it.
         */
        public static final Back INSTANCE = new Back();

        private Back() {//NOP
        }
    }

    /**
     * Represents the Dismiss action.
     */
    public static final class Dismiss extends PointOfInterestAction {
        public static final Dismiss INSTANCE = new Dismiss();

        private Dismiss() {//NOP

        }
    }

    /**
     * Open Phone Intent Chooser, when phone is clicked in the bottom Sheet to perform a call.
     */
    public static final class OpenPhoneIntentChooser extends PointOfInterestAction {
        /**
         * May be null; equals and hashCode below both accept a null number.
         */
        @Nullable
        private final String phoneNumber;

        public OpenPhoneIntentChooser(@Nullable String phoneNumber) {
            this.phoneNumber = phoneNumber;

        }

        @Nullable
        public String getPhoneNumber() {
            return phoneNumber;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }

            if (!(o instanceof OpenPhoneIntentChooser)) {
                return false;
            }

            OpenPhoneIntentChooser that = (OpenPhoneIntentChooser) o;

            // Two actions with null numbers count as equal.
            return Intrinsics.areEqual(this.phoneNumber, that.phoneNumber);
        }

        @Override
        public int hashCode() {
            return phoneNumber != null ? phoneNumber.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "OpenPhoneIntentChooser(phoneNumber=" + phoneNumber + ")";
        }
    }

    /**
     * Refresh.
     */
    public static final class Refresh extends PointOfInterestAction {

        /**
         * Stateless singleton; compare against INSTANCE.
         */
        public static final Refresh INSTANCE = new Refresh();

        private Refresh() {//NOP
        }
    }

    /**
     * Retries failed data fetching.
     */
    public static final class Retry extends PointOfInterestAction {
        /**
         * Stateless singleton; compare against INSTANCE.
         */
        public static final Retry INSTANCE = new Retry();
        private Retry() {
            // NOP
        }
    }
    /**
     * Represents a request to show the filters.
     */
    public static final class ShowFilters extends PointOfInterestAction {

        /**
         * Stateless singleton; compare against INSTANCE.
         */
        public static final ShowFilters INSTANCE = new ShowFilters();

        private ShowFilters() {//NOP
        }
    }

    /**
     * Represents the close action.
     */
    public static final class Close extends PointOfInterestAction {

        /**
         * Stateless singleton; compare against INSTANCE.
         */
        public static final Close INSTANCE = new Close();

        private Close() {//NOP
        }

    }
}
