/*
 * Holds the arguments for service requests as five immutable value classes. Each constructor
 * rejects null for every field and stores the values unchanged. equals compares every field with a
 * null-tolerant check. hashCode folds the field hashes in declaration order with a multiplier of
 * 31, and toString prints the class name and every field. Two instances of the same class with
 * equal strings therefore match in hash-based collections, while instances of different classes
 * never compare equal even when their fields agree.
 */
package de.torvatec.connected.lib.activity_screen.proactive.arguments;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The nested subclasses reach this private no-argument constructor through super(), which works
 * because they are declared inside this class.
 */
public abstract class ServiceRequestData {

    private ServiceRequestData() {}

    /**
     * Ignores its marker argument and only delegates to the private constructor.
     */
    public ServiceRequestData(DefaultConstructorMarker marker) {
        this();
    }

    public static final class WeatherGuardRequestData extends ServiceRequestData {

        /**
         * Both fields are set once; the constructor rejects null for each, so the getters never
         * return null.
         */
        private final String wwid;
        private final String event;

        public WeatherGuardRequestData( String wwid, String event) {
            super();
            // Each check throws immediately on null and names the parameter. This happens before
            // any field is set, so no half-built instance is ever returned.
            Intrinsics.checkParameterIsNotNull(wwid, "wwid");
            Intrinsics.checkParameterIsNotNull(event, "event");
            this.wwid = wwid;
            this.event = event;
        }

        public final String getWwid() {
            return this.wwid;
        }

        public final String getEvent() {
            return this.event;
        }

        /**
         * The identity test settles the case of comparing an object with itself. The instanceof
         * test also returns false for null, since null is not an instance of any class.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof WeatherGuardRequestData)) {
                return false;
            }
            WeatherGuardRequestData other = (WeatherGuardRequestData) o;
            return Intrinsics.areEqual(this.wwid, other.wwid) && Intrinsics.areEqual(this.event, other.event);
        }

        @Override
        public int hashCode() {
            // With wwid "a" (hash 97) and event "b" (hash 98) the result is 97 * 31 + 98 = 3105.
            // Swapping the values gives 98 * 31 + 97 = 3135, so field order matters. Large values
            // wrap around in int arithmetic without error.
            int result = this.wwid != null ? this.wwid.hashCode() : 0;
            result = result * 31 + (this.event != null ? this.event.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            // Includes every field as given, so logging this value also logs the wwid and event
            // strings in full.
            return "WeatherGuardRequestData(wwid=" + this.wwid + ", event=" + this.event + ")";
        }

    }

    /**
     * Follows the same contract as the weather guard data, with brand and eventId as fields. The
     * class is final, so no subclass that adds fields can break equals.
     */
    public static final class IpaOnboardingRequestData extends ServiceRequestData {

        private final String brand;
        private final String eventId;

        public IpaOnboardingRequestData( String brand, String eventId) {
            super();
            Intrinsics.checkParameterIsNotNull(brand, "brand");
            Intrinsics.checkParameterIsNotNull(eventId, "eventId");
            this.brand = brand;
            this.eventId = eventId;
        }

        public final String getBrand() {
            return this.brand;
        }

        public final String getEventId() {
            return this.eventId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof IpaOnboardingRequestData)) {
                return false;
            }
            IpaOnboardingRequestData other = (IpaOnboardingRequestData) o;
            return Intrinsics.areEqual(this.brand, other.brand) && Intrinsics.areEqual(this.eventId, other.eventId);
        }

        @Override
        public int hashCode() {
            int result = this.brand != null ? this.brand.hashCode() : 0;
            result = result * 31 + (this.eventId != null ? this.eventId.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "IpaOnboardingRequestData(brand=" + this.brand + ", eventId=" + this.eventId + ")";
        }

    }

    /**
     * Has the same shape as IpaOnboardingRequestData but is a distinct class, so an instance of
     * one never equals an instance of the other, even with the same brand and id strings.
     */
    public static final class AchievementDetailsRequestData extends ServiceRequestData {

        private final String brand;
        private final String achievementId;

        public AchievementDetailsRequestData( String brand, String achievementId) {
            super();
            Intrinsics.checkParameterIsNotNull(brand, "brand");
            Intrinsics.checkParameterIsNotNull(achievementId, "achievementId");
            this.brand = brand;
            this.achievementId = achievementId;
        }

        public final String getBrand() {
            return this.brand;
        }

        public final String getAchievementId() {
            return this.achievementId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof AchievementDetailsRequestData)) {
                return false;
            }
            AchievementDetailsRequestData other = (AchievementDetailsRequestData) o;
            return Intrinsics.areEqual(this.brand, other.brand)
                    && Intrinsics.areEqual(this.achievementId, other.achievementId);
        }

        @Override
        public int hashCode() {
            int result = this.brand != null ? this.brand.hashCode() : 0;
            result = result * 31 + (this.achievementId != null ? this.achievementId.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "AchievementDetailsRequestData(brand=" + this.brand + ", achievementId=" + this.achievementId + ")";
        }

    }

    /**
     * Carries five strings. warningDate is kept as text exactly as given, with no parsing or
     * format check here.
     */
    public static final class ProactiveRequestData extends ServiceRequestData {

        private final String brand;
        private final String model;
        private final String vin;
        private final String status;

        private final String warningDate;

        /**
         * All five arguments are checked in order before any is stored. Empty strings pass; only
         * null is rejected.
         */
        public ProactiveRequestData( String brand, String model, String vin, String status, String warningDate) {
            super();
            Intrinsics.checkParameterIsNotNull(brand, "brand");
            Intrinsics.checkParameterIsNotNull(model, "model");
            Intrinsics.checkParameterIsNotNull(vin, "vin");
            Intrinsics.checkParameterIsNotNull(status, "status");
            Intrinsics.checkParameterIsNotNull(warningDate, "warningDate");
            this.brand = brand;
            this.model = model;
            this.vin = vin;
            this.status = status;
            this.warningDate = warningDate;
        }


        public final String getBrand() {
            return this.brand;
        }

        public final String getModel() {
            return this.model;
        }

        public final String getVin() {
            return this.vin;
        }

        public final String getStatus() {
            return this.status;
        }

        public final String getWarningDate() {
            return this.warningDate;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ProactiveRequestData)) {
                return false;
            }
            ProactiveRequestData other = (ProactiveRequestData) o;
            // The && chain stops at the first field that differs, comparing brand first and
            // warningDate last.
            return Intrinsics.areEqual(this.brand, other.brand) && Intrinsics.areEqual(this.model, other.model)
                    && Intrinsics.areEqual(this.vin, other.vin) && Intrinsics.areEqual(this.status, other.status)
                    && Intrinsics.areEqual(this.warningDate, other.warningDate);
        }

        @Override
        public int hashCode() {
            // For five fields the fold works out to h(brand)*31^4 + h(model)*31^3 + h(vin)*31^2 +
            // h(status)*31 + h(warningDate). It is computed in int arithmetic, so large results
            // wrap around.
            int result = this.brand != null ? this.brand.hashCode() : 0;
            result = result * 31 + (this.model != null ? this.model.hashCode() : 0);
            result = result * 31 + (this.vin != null ? this.vin.hashCode() : 0);
            result = result * 31 + (this.status != null ? this.status.hashCode() : 0);
            result = result * 31 + (this.warningDate != null ? this.warningDate.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            // Prints the vin and every other field in full.
            return "ProactiveRequestData(brand=" + this.brand + ", model=" + this.model + ", vin=" + this.vin
                    + ", status=" + this.status + ", warningDate=" + this.warningDate + ")";
        }

    }

    /**
     * Has the same five-field layout as ProactiveRequestData, with alarmReason in place of status
     * in the fourth position. equals and hashCode treat that field the same way, so the two
     * classes differ only by type and by the fourth field's name.
     */
    public static final class TheftProtectionRequestData extends ServiceRequestData {

        private final String brand;
        private final String model;
        private final String vin;

        private final String alarmReason;
        private final String warningDate;

        /**
         * Rejects null for each argument in declaration order before storing any of them.
         */
        public TheftProtectionRequestData( String brand, String model, String vin, String alarmReason, String warningDate) {
            super();
            Intrinsics.checkParameterIsNotNull(brand, "brand");
            Intrinsics.checkParameterIsNotNull(model, "model");
            Intrinsics.checkParameterIsNotNull(vin, "vin");
            Intrinsics.checkParameterIsNotNull(alarmReason, "alarmReason");
            Intrinsics.checkParameterIsNotNull(warningDate, "warningDate");
            this.brand = brand;
            this.model = model;
            this.vin = vin;
            this.alarmReason = alarmReason;
            this.warningDate = warningDate;
        }


        public final String getBrand() {
            return this.brand;
        }

        public final String getModel() {
            return this.model;
        }

        public final String getVin() {
            return this.vin;
        }

        public final String getAlarmReason() {
            return this.alarmReason;
        }

        public final String getWarningDate() {
            return this.warningDate;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof TheftProtectionRequestData)) {
                return false;
            }
            TheftProtectionRequestData other = (TheftProtectionRequestData) o;
            return Intrinsics.areEqual(this.brand, other.brand) && Intrinsics.areEqual(this.model, other.model)
                    && Intrinsics.areEqual(this.vin, other.vin) && Intrinsics.areEqual(this.alarmReason, other.alarmReason)
                    && Intrinsics.areEqual(this.warningDate, other.warningDate);
        }

        @Override
        public int hashCode() {
            // Uses the same 31-based fold as above over brand, model, vin, alarmReason and
            // warningDate in that order, so reordering the fields would change every hash.
            int result = this.brand != null ? this.brand.hashCode() : 0;
            result = result * 31 + (this.model != null ? this.model.hashCode() : 0);
            result = result * 31 + (this.vin != null ? this.vin.hashCode() : 0);
            result = result * 31 + (this.alarmReason != null ? this.alarmReason.hashCode() : 0);
            result = result * 31 + (this.warningDate != null ? this.warningDate.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "TheftProtectionRequestData(brand=" + this.brand + ", model=" + this.model + ", vin=" + this.vin
                    + ", alarmReason=" + this.alarmReason + ", warningDate=" + this.warningDate + ")";
        }

    }

}
