/*
 * A closed family of one-shot events that the activity screen reacts to: opening an in-app URI,
 * opening a trip's details, or refreshing. The private constructor allows only the nested classes
 * to extend this type, so a consumer can branch with instanceof over exactly three cases.
 * InternalUri and TripDetails compare by their single value, so two events carrying equal data are
 * equal. Refresh is one shared instance.
 */
package de.torvatec.connected.lib.activity_screen.presentation;

import de.torvatec.connected.lib.journey_management.model.Trip;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public abstract class ActivityScreenEvent {
    private ActivityScreenEvent() {

    }

    public static final class InternalUri extends ActivityScreenEvent {

        @NotNull
        private final String uri;

        public InternalUri(@NotNull String uri) {
            super();
            this.uri = uri;
        }

        @NotNull
        public final String getUri() {
            return this.uri;
        }

        @Override
        public boolean equals(Object o) {
            // Identity returns true at once; otherwise the other object must be an InternalUri
            // with an equal uri, and Intrinsics.areEqual counts two null uris as equal.
            if (this != o) {
                if (o instanceof ActivityScreenEvent.InternalUri) {
                    ActivityScreenEvent.InternalUri other = (ActivityScreenEvent.InternalUri) o;
                    if (Intrinsics.areEqual(this.uri, other.uri)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            String uri = this.uri;
            // Tolerates null even though the field is annotated NotNull: a null uri hashes to 0,
            // which stays consistent with equals.
            return uri != null ? uri.hashCode() : 0;
        }

        public String toString() {
            return "InternalUri(uri=" + this.uri + ")";
        }
    }

    public static final class TripDetails extends ActivityScreenEvent {

        @NotNull
        private final Trip trip;

        public TripDetails(@NotNull Trip trip) {
            super();
            this.trip = trip;
        }

        @NotNull
        public final Trip getTrip() {
            return this.trip;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof ActivityScreenEvent.TripDetails) {
                    ActivityScreenEvent.TripDetails other = (ActivityScreenEvent.TripDetails) o;
                    if (Intrinsics.areEqual(this.trip, other.trip)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            Trip trip = this.trip;
            // Same rule as InternalUri: the trip's hash, or 0 for a null trip.
            return trip != null ? trip.hashCode() : 0;
        }

        public String toString() {
            return "TripDetails(trip=" + this.trip + ")";
        }
    }

    public static final class Refresh extends ActivityScreenEvent {

        /**
         * One instance, built in the static block, is reused for every refresh. The inherited
         * identity equals is enough because the private constructor allows no other instance.
         */
        public static final ActivityScreenEvent.Refresh INSTANCE;

        private Refresh() {
            super();
        }

        static {
            ActivityScreenEvent.Refresh refresh = new ActivityScreenEvent.Refresh();
            INSTANCE = refresh;
        }
    }
}
