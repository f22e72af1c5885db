/*
 * Defines the closed set of one-off outputs the vehicle alerts view consumes: progress, a generic
 * error, confirmations for calling a dealer or scheduling an appointment, a dealer search, dialing
 * a number, opening a web link and opening a dealer appointment web app. Kinds without data are
 * singletons reached through INSTANCE and compared by identity. Kinds with data are immutable
 * objects whose equality looks only at their data, never at the Function0 callbacks they carry for
 * the view to invoke.
 */
package de.torvatec.connected.lib.vehicle_alerts.presentation;

import de.torvatec.connected.lib.poi.Dealer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * represents events or routes/states needed by vehicle alerts page and would trigger behaviors as
 * such in views when consumed.
 *
 */
public abstract class VehicleAlertsRoute {

    /**
     * Nested subclasses can still call this because private access covers the whole enclosing
     * top-level class.
     */
    private VehicleAlertsRoute() {
        // empty constructor to ensure only known types can use this
    }

    public static final class ProgressRoute extends VehicleAlertsRoute {

        /**
         * The private constructor leaves this as the only instance, so identity equality from
         * Object suffices.
         */
        public static final ProgressRoute INSTANCE = new ProgressRoute();

        private ProgressRoute() {
            // empty constructor
        }

        @Override
        public String toString() {
            return "VehicleAlertsRoute.ShowProgress";
        }
    }

    public static final class GenericErrorRoute extends VehicleAlertsRoute {

        /**
         * Sole instance; identity equality applies.
         */
        public static final GenericErrorRoute INSTANCE = new GenericErrorRoute();

        private GenericErrorRoute() {
            // empty constructor
        }

        @Override
        public String toString() {
            return "VehicleAlertsRoute.ShowGenericError";
        }
    }

    public static final class ConfirmCallDealer extends VehicleAlertsRoute {

        /**
         * dealerName is the only field in equality; the two callbacks are passed to the view to
         * call back into the presenter.
         */
        private final String dealerName;
        private final Function0<Unit> onPreferredDealerSelected;
        private final Function0<Unit> onSearchDealerSelected;

        public final String getDealerName() {
            return dealerName;
        }

        public final Function0<Unit> getOnPreferredDealerSelected() {
            return onPreferredDealerSelected;
        }

        public final Function0<Unit> getOnSearchDealerSelected() {
            return onSearchDealerSelected;
        }

        public ConfirmCallDealer(
                String dealerName,
                Function0<Unit> onPreferredDealerSelected,
                Function0<Unit> onSearchDealerSelected) {
            this.dealerName = dealerName;
            this.onPreferredDealerSelected = onPreferredDealerSelected;
            this.onSearchDealerSelected = onSearchDealerSelected;
        }

        @Override
        public boolean equals(Object other) {
            // Equal when the other route is a ConfirmCallDealer with the same dealer name,
            // compared null-safely; different callbacks do not break equality.
            return other instanceof ConfirmCallDealer
                    && Intrinsics.areEqual((Object) dealerName, (Object) ((ConfirmCallDealer) other).dealerName);
        }

        @Override
        public int hashCode() {
            // Requires a non-null dealerName; uses only the field equals compares, so equal routes
            // share a hash.
            return dealerName.hashCode();
        }

        @Override
        public String toString() {
            return "ConfirmCallDealer(dealerName='" + dealerName + "')";
        }
    }

    public static final class ConfirmScheduleDealerAppointment extends VehicleAlertsRoute {

        /**
         * The whole Dealer is kept so the view can read more than its name; the callbacks follow
         * the same pattern as ConfirmCallDealer.
         */
        private final Dealer dealer;
        private final Function0<Unit> onPreferredDealerSelected;
        private final Function0<Unit> onSearchDealerSelected;

        public final Dealer getDealer() {
            return dealer;
        }

        public final Function0<Unit> getOnPreferredDealerSelected() {
            return onPreferredDealerSelected;
        }

        public final Function0<Unit> getOnSearchDealerSelected() {
            return onSearchDealerSelected;
        }

        public ConfirmScheduleDealerAppointment(
                Dealer dealer,
                Function0<Unit> onPreferredDealerSelected,
                Function0<Unit> onSearchDealerSelected) {
            this.dealer = dealer;
            this.onPreferredDealerSelected = onPreferredDealerSelected;
            this.onSearchDealerSelected = onSearchDealerSelected;
        }

        @Override
        public boolean equals(Object other) {
            // Compares only the dealers' names, so both dealers must be non-null for getName to be
            // called; callbacks are ignored.
            return other instanceof ConfirmScheduleDealerAppointment
                    && Intrinsics.areEqual((Object) dealer.getName(), (Object) ((ConfirmScheduleDealerAppointment) other).dealer.getName());
        }

        @Override
        public int hashCode() {
            return dealer.hashCode();
        }

        @Override
        public String toString() {
            // Prints only the dealer name and requires a non-null dealer.
            return "ConfirmScheduleDealerAppointment(dealerName='" + dealer.getName() + "')";
        }
    }

    public static final class SearchDealerRoute extends VehicleAlertsRoute {

        /**
         * Sole instance, matching the singleton produced by SearchDealerRouteMapper.
         */
        public static final SearchDealerRoute INSTANCE = new SearchDealerRoute();

        private SearchDealerRoute() {
        }

        @Override
        public String toString() {
            return "VehicleAlertsRoute.SearchDealer";
        }
    }

    public static final class DialPhoneNumber extends VehicleAlertsRoute {

        /**
         * May be null; equals and hashCode both handle a null number.
         */
        private final String phoneNumber;

        public DialPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public final String getPhoneNumber() {
            return phoneNumber;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof DialPhoneNumber)) return false;
            DialPhoneNumber otherPhoneNumber = (DialPhoneNumber) other;
            return Intrinsics.areEqual((Object) this.phoneNumber, (Object) otherPhoneNumber.phoneNumber);
        }

        @Override
        public int hashCode() {
            // A null number hashes to 0.
            return phoneNumber != null ? phoneNumber.hashCode() : 0;
        }

        public String toString() {
            return "DialPhoneNumber(phoneNumber=" + phoneNumber + ")";
        }

    }

    public static final class OpenWebLink extends VehicleAlertsRoute {

        /**
         * May be null; equality and hashing are null-safe.
         */
        private final String url;

        public OpenWebLink(String url) {
            this.url = url;
        }

        public final String getUrl() {
            return url;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof OpenWebLink)) return false;
            OpenWebLink otherOpenWebLink = (OpenWebLink) other;
            return Intrinsics.areEqual((Object) this.url, (Object) otherOpenWebLink.url);
        }

        @Override
        public int hashCode() {
            return url != null ? url.hashCode() : 0;
        }

        public String toString() {
            return "OpenWebLink(url=" + url + ")";
        }

    }

    public static final class DealerAppointmentWebApp extends VehicleAlertsRoute {

        /**
         * Both fields take part in equality and hashing, each null-safe.
         */
        private final String dealerId;
        private final Dealer.BookingEngine bookingEngine;

        public final String getDealerId() {
            return dealerId;
        }

        public final Dealer.BookingEngine getBookingEngine() {
            return bookingEngine;
        }

        public DealerAppointmentWebApp(String dealerId, Dealer.BookingEngine bookingEngine) {
            this.dealerId = dealerId;
            this.bookingEngine = bookingEngine;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof DealerAppointmentWebApp)) return false;
            DealerAppointmentWebApp otherDealerApp = (DealerAppointmentWebApp) other;
            // Identity short-circuits; otherwise dealerId and bookingEngine must both match
            // through Intrinsics.areEqual.
            return Intrinsics.areEqual((Object) this.dealerId, (Object) otherDealerApp.dealerId) && Intrinsics.areEqual(this.bookingEngine, otherDealerApp.bookingEngine);
        }

        @Override
        public int hashCode() {
            // Null maps to 0; for example a null dealerId and null bookingEngine give 0*31+0 = 0,
            // and a null dealerId alone reduces the result to the engine's hash.
            return (dealerId != null ? dealerId.hashCode() : 0) * 31 + (bookingEngine != null ? bookingEngine.hashCode() : 0);
        }

        public String toString() {
            return "DealerAppointmentWebApp(dealerId=" + dealerId + ", bookingEngine=" + bookingEngine + ")";
        }

    }

}
