/*
 * Models each in-app screen that a uri can lead to as a nested final subclass of a closed
 * hierarchy, and turns it into the Intent that opens that screen. Callers build a target, then
 * call intent with a Context and optional push notification info, and each subclass forwards to
 * the matching screen's intent factory. Every target keeps its uri and compares, hashes and prints
 * by its fields, so targets behave as values. Several targets ignore the uri when building the
 * intent, and only ServiceAlertDetail forwards the push notification info.
 */
package de.torvatec.connected.lib.ah.intent;

import android.content.Context;
import android.content.Intent;

import java.util.Objects;

import de.torvatec.connected.lib.activity_screen.views.details.ActivityDetailsActivity;
import de.torvatec.connected.lib.lavoko.model.ActionType2;
import de.torvatec.connected.lib.lavoko.view.LavokoActivity;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivityIntentsKt;
import de.torvatec.connected.lib.points_of_interest.model.PointOfInterestType;
import de.torvatec.connected.lib.points_of_interest.views.PointOfInterestResultsIntents;
import de.torvatec.connected.lib.preconditioning.model.PreconditioningTrigger;
import de.torvatec.connected.lib.preconditioning.view.PreconditioningActivity;
import de.torvatec.connected.lib.ridehistory.views.DrivingSummaryActivity;
import de.torvatec.connected.lib.ridehistory.views.TripSummaryActivity;
import de.torvatec.connected.lib.vehicle_alerts.persistence.ServiceAlert;
import de.torvatec.connected.lib.vehicle_alerts.view.AlertItem;
import de.torvatec.connected.lib.vehicle_alerts.view.AlertItem.PushNotificationInfo;
import de.torvatec.connected.lib.vehicle_alerts.view.VehicleAlertsIntentsKt;

/**
 * Possible targets a uri can point to, each creating the {@link Intent} that opens it.
 */
public abstract class NavigationTarget {

    // Only the nested targets extend this class.
    private NavigationTarget() {
    }

    /**
     * Subclasses other than ServiceAlertDetail ignore pushNotificationInfo, so null is accepted
     * there. ServiceAlertDetail hands it on unchanged into its alert item.
     */
    public abstract Intent intent(Context context, AlertItem.PushNotificationInfo pushNotificationInfo);

    // Default-argument bridge: bit 2 of the mask drops the push notification info.
    public static /* synthetic */ Intent intent$default(NavigationTarget target, Context context, PushNotificationInfo pushNotificationInfo, int mask, Object handler) {
        // A non-null handler makes the call fail with UnsupportedOperationException before any
        // intent is built.
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: intent");
        } else {
            // With mask 2 or 3 the passed info is replaced by null. With mask 0 or 1 it reaches
            // intent unchanged.
            if ((mask & 2) != 0) {
                pushNotificationInfo = null;
            }

            return target.intent(context, pushNotificationInfo);
        }
    }

    /**
     * Forwards its uri to ActivityDetailsActivity's intent factory and ignores the push info.
     */
    public static final class CommonActivityDetails extends NavigationTarget {
        private final String uri;

        @Override
        public Intent intent(Context context, PushNotificationInfo pushNotificationInfo) {
            return ActivityDetailsActivity.Companion.createIntent(context, this.getUri());
        }

        public String getUri() {
            return this.uri;
        }

        /**
         * The uri is not validated; a null uri is stored and is handled by equals, hashCode and
         * toString.
         */
        public CommonActivityDetails(String uri) {
            this.uri = uri;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof CommonActivityDetails)) {
                return false;
            }
            CommonActivityDetails other = (CommonActivityDetails) o;
            // Objects.equals treats two null uris as equal, which matches hashCode returning 0 for
            // a null uri.
            return Objects.equals(getUri(), other.getUri());
        }

        @Override
        public int hashCode() {
            String uri = getUri();
            // A null uri hashes to 0; otherwise the hash is the uri string's own, so equal uris
            // give equal hashes, as equals requires.
            return uri != null ? uri.hashCode() : 0;
        }

        @Override
        public String toString() {
            // The output has the form CommonActivityDetails(uri=x), the same pattern each target
            // uses with its own class name.
            return "CommonActivityDetails(uri=" + getUri() + ")";
        }
    }

    /**
     * Passes its uri to LavokoActivity together with ActionType2.ACTIVITY_CARD, so the opened
     * screen receives that fixed action type whatever the uri is.
     */
    public static final class Lavoko extends NavigationTarget {
        private final String uri;

        @Override
        public Intent intent(Context context, PushNotificationInfo pushNotificationInfo) {
            return LavokoActivity.Companion.createIntent(context, this.getUri(), ActionType2.ACTIVITY_CARD);
        }

        public String getUri() {
            return this.uri;
        }

        public Lavoko(String uri) {
            this.uri = uri;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Lavoko)) {
                return false;
            }
            Lavoko other = (Lavoko) o;
            return Objects.equals(getUri(), other.getUri());
        }

        @Override
        public int hashCode() {
            String uri = getUri();
            return uri != null ? uri.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Lavoko(uri=" + getUri() + ")";
        }
    }

    /**
     * Opens PreconditioningActivity with the uri and the fixed trigger
     * PreconditioningTrigger.ACTIVITY_CARD. Equality and hashing follow the same uri-only rule as
     * the other single-uri targets.
     */
    public static final class Preconditioning extends NavigationTarget {
        private final String uri;

        @Override
        public Intent intent(Context context, PushNotificationInfo pushNotificationInfo) {
            return PreconditioningActivity.Companion.createIntent(context, this.getUri(), PreconditioningTrigger.ACTIVITY_CARD);
        }

        public String getUri() {
            return this.uri;
        }

        public Preconditioning(String uri) {
            this.uri = uri;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Preconditioning)) {
                return false;
            }
            Preconditioning other = (Preconditioning) o;
            return Objects.equals(getUri(), other.getUri());
        }

        @Override
        public int hashCode() {
            String uri = getUri();
            return uri != null ? uri.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Preconditioning(uri=" + getUri() + ")";
        }
    }

    /**
     * Hands its uri to DrivingSummaryActivity's intent factory and passes nothing else.
     */
    public static final class DrivingSummary extends NavigationTarget {
        private final String uri;

        @Override
        public Intent intent(Context context, PushNotificationInfo pushNotificationInfo) {
            return DrivingSummaryActivity.Companion.createIntent(context, this.getUri());
        }

        public String getUri() {
            return this.uri;
        }

        public DrivingSummary(String uri) {
            this.uri = uri;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof DrivingSummary)) {
                return false;
            }
            DrivingSummary other = (DrivingSummary) o;
            return Objects.equals(getUri(), other.getUri());
        }

        @Override
        public int hashCode() {
            String uri = getUri();
            return uri != null ? uri.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "DrivingSummary(uri=" + getUri() + ")";
        }
    }

    public static final class RideHistory extends NavigationTarget {
        private final String uri;

        @Override
        public Intent intent(Context context, PushNotificationInfo pushNotificationInfo) {
            // Calls the companion's default-argument bridge with null in the second slot, the uri
            // third, mask 2 and a null handler, so the only explicit inputs are the context and
            // the uri.
            return TripSummaryActivity.Companion.createIntent$default(TripSummaryActivity.Companion, context, null, this.getUri(), 2, null);
        }

        public String getUri() {
            return this.uri;
        }

        public RideHistory(String uri) {
            this.uri = uri;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof RideHistory)) {
                return false;
            }
            RideHistory other = (RideHistory) o;
            return Objects.equals(getUri(), other.getUri());
        }

        @Override
        public int hashCode() {
            String uri = getUri();
            return uri != null ? uri.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "RideHistory(uri=" + getUri() + ")";
        }
    }

    /**
     * Builds the point-of-interest results intent for PointOfInterestType.FUEL. The stored uri
     * plays no part in the intent, only in equality, hashing and toString.
     */
    public static final class FuelSearch extends NavigationTarget {
        private final String uri;

        @Override
        public Intent intent(Context context, PushNotificationInfo pushNotificationInfo) {
            return PointOfInterestResultsIntents.createIntent(context, PointOfInterestType.FUEL);
        }

        public String getUri() {
            return this.uri;
        }

        public FuelSearch(String uri) {
            this.uri = uri;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof FuelSearch)) {
                return false;
            }
            FuelSearch other = (FuelSearch) o;
            return Objects.equals(getUri(), other.getUri());
        }

        @Override
        public int hashCode() {
            String uri = getUri();
            return uri != null ? uri.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "FuelSearch(uri=" + getUri() + ")";
        }
    }

    /**
     * Opens the navigation drawer screen from the context alone. As with FuelSearch, its uri only
     * affects equality, hashing and toString.
     */
    public static final class Vehicle extends NavigationTarget {
        private final String uri;

        @Override
        public Intent intent(Context context, PushNotificationInfo pushNotificationInfo) {
            return NavigationDrawerActivityIntentsKt.createIntent(context);
        }

        public String getUri() {
            return this.uri;
        }

        public Vehicle(String uri) {
            this.uri = uri;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Vehicle)) {
                return false;
            }
            Vehicle other = (Vehicle) o;
            return Objects.equals(getUri(), other.getUri());
        }

        @Override
        public int hashCode() {
            String uri = getUri();
            return uri != null ? uri.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Vehicle(uri=" + getUri() + ")";
        }
    }

    /**
     * Carries the recall identifiers that build the alert item. The uri is kept for equality and
     * printing but is not put into the intent.
     */
    public static final class RecallDetail extends NavigationTarget {
        private final String campaignRefId;
        private final String hashedVin;
        private final boolean isThankYou;
        private final String uri;
        private final String version;

        @Override
        public Intent intent(Context context, PushNotificationInfo pushNotificationInfo) {
            // The four alert fields go into AlertItem.RecallDetail in the order campaignRefId,
            // hashedVin, isThankYou, version, and the push info is not passed on.
            return VehicleAlertsIntentsKt.createVehicleAlertsActivityIntent(context, new AlertItem.RecallDetail(this.campaignRefId, this.hashedVin, this.isThankYou, this.version));
        }

        public String getUri() {
            return this.uri;
        }

        /**
         * Arguments are stored as given. intent reuses their order without the uri.
         */
        public RecallDetail(String campaignRefId, String hashedVin, boolean isThankYou, String uri, String version) {
            this.campaignRefId = campaignRefId;
            this.hashedVin = hashedVin;
            this.isThankYou = isThankYou;
            this.uri = uri;
            this.version = version;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof RecallDetail)) {
                return false;
            }
            RecallDetail other = (RecallDetail) o;
            // Two recall targets are equal only when all five fields match, with null equal to
            // null for the strings.
            return Objects.equals(campaignRefId, other.campaignRefId)
                    && Objects.equals(hashedVin, other.hashedVin)
                    && isThankYou == other.isThankYou
                    && Objects.equals(getUri(), other.getUri())
                    && Objects.equals(version, other.version);
        }

        @Override
        public int hashCode() {
            // Fields are folded in the same order as in equals, with multiplier 31, a null
            // counting 0 and isThankYou counting 1 or 0. With every string null and isThankYou
            // true, the steps give 0, 0, 1, 31, 961.
            int result = campaignRefId != null ? campaignRefId.hashCode() : 0;
            result = result * 31 + (hashedVin != null ? hashedVin.hashCode() : 0);
            result = result * 31 + (isThankYou ? 1 : 0);
            String uri = getUri();
            result = result * 31 + (uri != null ? uri.hashCode() : 0);
            result = result * 31 + (version != null ? version.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            // Prints all five fields, hashedVin included, in declaration order.
            return "RecallDetail(campaignRefId=" + campaignRefId + ", hashedVin=" + hashedVin + ", isThankYou=" + isThankYou
                    + ", uri=" + getUri() + ", version=" + version + ")";
        }
    }

    /**
     * Opens the vehicle alerts screen for an alert type. It is the only target that forwards
     * pushNotificationInfo, so the alert item receives whatever the caller passed, null included.
     */
    public static final class ServiceAlertDetail extends NavigationTarget {
        private final ServiceAlert.AlertType type;
        private final String uri;

        @Override
        public Intent intent(Context context, PushNotificationInfo pushNotificationInfo) {
            return VehicleAlertsIntentsKt.createVehicleAlertsActivityIntent(context, new AlertItem.ServiceAlertDetail(this.type, pushNotificationInfo));
        }

        /**
         * Apart from getUri, this is the only field getter any target exposes.
         */
        public final ServiceAlert.AlertType getType() {
            return this.type;
        }

        public String getUri() {
            return this.uri;
        }

        /**
         * type and uri are stored as given. A null type still builds an intent, with null passed
         * into the alert item.
         */
        public ServiceAlertDetail(ServiceAlert.AlertType type, String uri) {
            this.type = type;
            this.uri = uri;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ServiceAlertDetail)) {
                return false;
            }
            ServiceAlertDetail other = (ServiceAlertDetail) o;
            // Equality needs both the alert type and the uri to match, and either may be null on
            // both sides.
            return Objects.equals(type, other.type) && Objects.equals(getUri(), other.getUri());
        }

        @Override
        public int hashCode() {
            // A null type counts as 0, so a target with a null type and a null uri hashes to
            // 0*31+0 = 0.
            int result = type != null ? type.hashCode() : 0;
            String uri = getUri();
            return result * 31 + (uri != null ? uri.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "ServiceAlertDetail(type=" + type + ", uri=" + getUri() + ")";
        }
    }
}
