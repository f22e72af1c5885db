/*
 * Closed family of summary view elements. The base constructor is private, so only classes nested
 * here can extend it, and code holding a DrivingSummaryElement meets only the two nested types.
 * TotalDistanceElement is the immutable element that RideHistoryMapper builds from a distance
 * response, with monthly lists of unit values. TimeSpentElement has the same title, total and
 * comparison shape, but it has a single multi-value monthly summary and non-final fields.
 */
package de.torvatec.connected.lib.ridehistory.model;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import lombok.Getter;

public abstract class DrivingSummaryElement {

    /**
     * Private so that no class outside this file can subclass; the nested subclasses can still
     * call it because they share the enclosing class.
     */
    private DrivingSummaryElement() {

    }


    public static final class TimeSpentElement extends DrivingSummaryElement {

        private String title;
        private RideValue.PlainValue total;
        private RideValue.UnitValue comparison;
        private RideValue.MultipleValues thisMonthSummary;

        public String getTitle() {
            return this.title;
        }

        public RideValue.PlainValue getTotal() {
            return this.total;
        }

        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof DrivingSummaryElement.TimeSpentElement)) return false;

            DrivingSummaryElement.TimeSpentElement that = (DrivingSummaryElement.TimeSpentElement) other;
            // Compares title and total through the getters and the other fields directly; with
            // Intrinsics.areEqual, two null values count as equal.
            return Intrinsics.areEqual(this.getTitle(), that.getTitle()) &&
                    Intrinsics.areEqual(this.getTotal(), that.getTotal()) &&
                    Intrinsics.areEqual(this.comparison, that.comparison) &&
                    Intrinsics.areEqual(this.thisMonthSummary, that.thisMonthSummary);
        }

        public int hashCode() {
            int result = getTitle() != null ? getTitle().hashCode() : 0;
            result = 31 * result + (getTotal() != null ? getTotal().hashCode() : 0);
            result = 31 * result + (comparison != null ? comparison.hashCode() : 0);
            result = 31 * result + (thisMonthSummary != null ? thisMonthSummary.hashCode() : 0);
            return result;
        }

        public String toString() {
            return "TimeSpentElement(title=" + getTitle() + ", total=" + getTotal() + ", comparison=" + comparison + ", thisMonthSummary=" + thisMonthSummary + ")";
        }

        /**
         * Protected on a final class, so it can be called only from within this package; it runs
         * the private base constructor through super.
         */
        protected TimeSpentElement() {
            super();
        }
    }

    @Getter
    public static final class TotalDistanceElement extends DrivingSummaryElement {

        private final String title;
        private final RideValue.PlainValue total;
        private final RideValue.UnitValue comparison;
        /**
         * Both monthly lists are stored as given, without copying; RideHistoryMapper passes an
         * empty list rather than null when a month is absent.
         */
        private final List<RideValue.UnitValue> thisMonthSummary;
        private final List<RideValue.UnitValue> lastMonthSummary;

        public String getTitle() {
            return this.title;
        }

        public RideValue.PlainValue getTotal() {
            return this.total;
        }


        public TotalDistanceElement(String title,
                                    RideValue.PlainValue total,
                                    RideValue.UnitValue comparison,
                                    List<RideValue.UnitValue> thisMonthSummary,
                                    List<RideValue.UnitValue> lastMonthSummary) {
            this.title = title;
            this.total = total;
            this.comparison = comparison;
            this.thisMonthSummary = thisMonthSummary;
            this.lastMonthSummary = lastMonthSummary;
        }

        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof DrivingSummaryElement.TotalDistanceElement)) return false;

            // The instanceof test would also accept subclasses, but the class is final, so only
            // other TotalDistanceElement objects reach the field comparison.
            DrivingSummaryElement.TotalDistanceElement that = (DrivingSummaryElement.TotalDistanceElement) other;
            return Intrinsics.areEqual(this.getTitle(), that.getTitle()) &&
                    Intrinsics.areEqual(this.getTotal(), that.getTotal()) &&
                    Intrinsics.areEqual(this.comparison, that.comparison) &&
                    Intrinsics.areEqual(this.thisMonthSummary, that.thisMonthSummary) &&
                    Intrinsics.areEqual(this.lastMonthSummary, that.lastMonthSummary);
        }

        public int hashCode() {
            // With only the title set, hashing to h, the result runs h, 31*h, 31*31*h and so on,
            // because each null field adds 0 after the multiply.
            int result = this.getTitle() != null ? this.getTitle().hashCode() : 0;
            result = 31 * result + (getTotal() != null ? getTotal().hashCode() : 0);
            result = 31 * result + (comparison != null ? comparison.hashCode() : 0);
            result = 31 * result + (thisMonthSummary != null ? thisMonthSummary.hashCode() : 0);
            result = 31 * result + (lastMonthSummary != null ? lastMonthSummary.hashCode() : 0);
            return result;
        }

        public String toString() {
            return "TotalDistanceElement(title=" + this.getTitle() + ", total=" + this.getTotal() + ", comparison=" + comparison + ", thisMonthSummary=" + thisMonthSummary + ", lastMonthSummary=" + lastMonthSummary + ")";
        }
    }

}
