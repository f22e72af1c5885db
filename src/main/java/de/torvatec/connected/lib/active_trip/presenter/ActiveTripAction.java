/*
 * Models the actions an active-trip screen can emit as a closed set of value types: open a shared
 * live-trip screen for a trip, start navigation to a coordinate, share an ETA message, or close.
 * Each of the first three wraps one field and compares, hashes and prints by that field alone, so
 * two actions with equal payloads are interchangeable as map keys, set members or in duplicate
 * checks. TripRouteSource exposes them as its event stream.
 */
package de.torvatec.connected.lib.active_trip.presenter;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.journey_management.model.Trip;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class ActiveTripAction {

    /**
     * Private, so only classes nested in this file can extend it, and a consumer switching on the
     * subtype can rely on the four cases declared here.
     */
    private ActiveTripAction() {
    }

    public static final class SharedLiveTripScreen extends ActiveTripAction {

        private final Trip trip;

        public SharedLiveTripScreen(Trip trip) {
            this.trip = trip;
        }

        public final Trip getTrip() {
            return this.trip;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof SharedLiveTripScreen) {
                    SharedLiveTripScreen other = (SharedLiveTripScreen) o;
                    // Intrinsics.areEqual treats two null trips as equal and otherwise delegates
                    // to Trip.equals, so two actions with a null trip compare equal and both hash
                    // to 0.
                    if (Intrinsics.areEqual(trip, other.trip)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return trip != null ? trip.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "SharedLiveTripScreen(trip=" + trip + ")";
        }
    }

    public static final class StartNavigation extends ActiveTripAction {

        private final LatLng destination;

        public StartNavigation(LatLng destination) {

            this.destination = destination;
        }

        public final LatLng getDestination() {
            return this.destination;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof StartNavigation) {
                    StartNavigation other = (StartNavigation) o;
                    if (Intrinsics.areEqual(destination, other.destination)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A null destination hashes to 0, which keeps hashCode consistent with areEqual, since
            // areEqual equates two null destinations.
            return destination != null ? destination.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "StartNavigation(destination=" + destination + ")";
        }
    }

    public static final class ShareEta extends ActiveTripAction {

        private final String message;

        public ShareEta(String message) {
            this.message = message;
        }

        public final String getMessage() {
            return this.message;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof ShareEta) {
                    ShareEta other = (ShareEta) o;
                    if (Intrinsics.areEqual(message, other.message)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return message != null ? message.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "ShareEta(message=" + message + ")";
        }
    }

    /**
     * Unlike the other actions it has no compared payload: every CloseAction equals every other
     * regardless of callback, and the hash is the class's, so all instances collapse to one key.
     */
    public static final class CloseAction extends ActiveTripAction {

        private Function0<Unit> callback;

        public final Function0<Unit> getCallback() {
            return this.callback;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof CloseAction;
        }

        @Override
        public int hashCode() {
            return getClass().hashCode();
        }

        @Override
        public String toString() {
            // Prints only the simple class name, e.g. CloseAction, with no field values.
            return getClass().getSimpleName();
        }

        protected CloseAction() {
        }
    }
}
