/*
 * Immutable service alert value made of a type, a status, a detail text and a description, all
 * non-null after construction. Equality, hash and string form cover all four fields, so alerts
 * built from the same values are interchangeable in sets and maps. The Companion's create builds
 * an alert from a type alone. It takes the description from Android string resources and routes
 * through the mask-taking constructor, so the status becomes PENDING and the detail an empty
 * string.
 */
package de.torvatec.connected.lib.vehicle_alerts.persistence;

import android.content.res.Resources;

import de.torvatec.connected.lib.ResourceIds;

import kotlin.NoWhenBranchMatchedException;

public final class ServiceAlert extends AlertBase {

    /**
     * Single shared factory instance; its public constructor ignores the marker it is given.
     */
    public static final Companion Companion = new Companion(null);

    private final AlertType type;
    private final AlertStatus status;
    private final String detail;
    private final String description;

    public ServiceAlert(AlertType type, AlertStatus status, String detail, String description) {
        // Passes null as the marker, which the base constructor ignores before delegating to its
        // private one.
        super(null);
        // Each argument is rejected if null, so the getters below never return null.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(type, "type");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(status, "status");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(detail, "detail");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(description, "description");
        this.type = type;
        this.status = status;
        this.detail = detail;
        this.description = description;
    }

    public final AlertType getType() {
        return this.type;
    }

    public final AlertStatus getStatus() {
        return this.status;
    }

    public final String getDetail() {
        return this.detail;
    }

    public final String getDescription() {
        return this.description;
    }


    @Override
    public boolean equals(Object o) {
        // Identical references are equal at once. Otherwise the other object must be a
        // ServiceAlert whose four fields each match by equals; anything else, including null, is
        // unequal.
        if (this != o) {
            if (o instanceof ServiceAlert) {
                ServiceAlert other = (ServiceAlert) o;
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.type, other.type) && kotlin.jvm.internal.Intrinsics.areEqual(this.status, other.status) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.detail, (Object) other.detail) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.description, (Object) other.description)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computes ((type*31 + status)*31 + detail)*31 + description in wrapping int arithmetic,
        // so for example four field hashes of 1 give 30784. Enum hashes are identity-based, so the
        // result can differ between process runs and should not be persisted.
        AlertType alertType = this.type;
        int descriptionHash = 0;
        int typeHash = (alertType != null ? alertType.hashCode() : 0) * 31;
        AlertStatus alertStatus = this.status;
        int statusHash = (typeHash + (alertStatus != null ? alertStatus.hashCode() : 0)) * 31;
        String detail = this.detail;
        int detailHash = (statusHash + (detail != null ? detail.hashCode() : 0)) * 31;
        String description = this.description;
        if (description != null) {
            descriptionHash = description.hashCode();
        }
        return detailHash + descriptionHash;
    }

    @Override
    public String toString() {
        return "ServiceAlert(type=" + this.type + ", status=" + this.status + ", detail=" + this.detail + ", description=" + this.description + ")";
    }

    /**
     * PENDING is the status the mask-taking constructor fills in when bit 2 is set, as create
     * does.
     */
    public enum AlertStatus {
        OVERDUE,
        PENDING,
        OK
    }

    /**
     * Each constant needs a case in Companion.defaultDescription, or create throws
     * NoWhenBranchMatchedException for it.
     */
    public enum AlertType {
        BRAKE_PADS_FRONT,
        BRAKE_PADS_REAR,
        BRAKE_FLUID,
        EMISSION_CHECK,
        OIL,
        VEHICLE_CHECK,
        VEHICLE_TUV,
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Looks up the default description string resource for each alert type in the given
         * Resources, so the text follows that Resources object's current configuration, such as
         * its locale.
         */
        private final String defaultDescription(AlertType type, Resources resources) {
            switch (type) {
                case BRAKE_PADS_FRONT:
                    String string = resources.getString(ResourceIds.StringResources.service_alert_brake_pads_front_default_description);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(string, "resources.getString(R.st…ront_default_description)");
                    return string;
                case BRAKE_PADS_REAR:
                    String string2 = resources.getString(ResourceIds.StringResources.service_alert_brake_pads_rear_default_description);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(string2, "resources.getString(R.st…rear_default_description)");
                    return string2;
                case BRAKE_FLUID:
                    String string3 = resources.getString(ResourceIds.StringResources.service_alert_brake_fluid_default_description);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(string3, "resources.getString(R.st…luid_default_description)");
                    return string3;
                case OIL:
                    String string4 = resources.getString(ResourceIds.StringResources.service_alert_oil_default_description);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(string4, "resources.getString(R.st…_oil_default_description)");
                    return string4;
                case EMISSION_CHECK:
                    String string5 = resources.getString(ResourceIds.StringResources.service_alert_emission_default_description);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(string5, "resources.getString(R.st…sion_default_description)");
                    return string5;
                case VEHICLE_TUV:
                    String string6 = resources.getString(ResourceIds.StringResources.service_alert_vehicle_tuv_default_description);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(string6, "resources.getString(R.st…_tuv_default_description)");
                    return string6;
                case VEHICLE_CHECK:
                    String string7 = resources.getString(ResourceIds.StringResources.service_alert_vehicle_check_default_description);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(string7, "resources.getString(R.st…heck_default_description)");
                    return string7;
                // Reached only by a type with no case above; all seven current constants are
                // covered.
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        /**
         * Fails fast on a null type or resources before any resource lookup.
         */
        public final ServiceAlert create(AlertType type, Resources resources) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(type, "type");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(resources, "resources");
            // Mask 6 is 2|4, so both the status and detail arguments are ignored: the two nulls
            // become PENDING and an empty string before the four-argument constructor's null
            // checks run.
            return new ServiceAlert(type, null, null, defaultDescription(type, resources), 6, null);
        }
    }

    // Default-argument constructor: bit 2 defaults the status, bit 4 the detail.
    public ServiceAlert(AlertType type, AlertStatus status, String detail, String description, int defaultsMask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Substitution happens in the argument list, ahead of the null checks; with a mask of 0
        // every argument passes through unchanged, so a null there still throws.
        this(type, (defaultsMask & 2) != 0 ? AlertStatus.PENDING : status, (defaultsMask & 4) != 0 ? "" : detail, description);
    }
}
