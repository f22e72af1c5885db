/*
 * Holds a trip and its list of places, written out as JSON by Gson under the keys given in each
 * @SerializedName. Unlike ResponseTrip and ResponseLocation, every field here is final, is set
 * only through a constructor and has no getter, so an instance is built in code and then
 * serialized. In equals, hashCode and toString, each of the three classes reads all of its own
 * fields. Two nulls count as equal, and a null field hashes as 0.
 */
package de.torvatec.connected.lib.apis.motorist.destination;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import java.util.Date;
import java.util.List;

/**
 * Class for a trip put request.
 */

public final class PutTripRequest {
    @SerializedName(value = "trip")
    private final PutTripRequest.Trip trip;
    @SerializedName(value = "locations")
    private final List<PutTripRequest.Location> locations;

    /**
     * Stores both references unchecked and keeps the caller's list rather than a copy, so later
     * changes to that list show up in serialization, equals and hashCode.
     */
    public PutTripRequest(PutTripRequest.Trip trip, List<PutTripRequest.Location> locations) {
        super();
        this.trip = trip;
        this.locations = locations;
    }

    /**
     * Equal when trip and locations both match under Intrinsics.areEqual, which treats two nulls
     * as equal and otherwise calls equals on the left value; the list check then compares Location
     * elements pairwise in order.
     */
    @Override
    public boolean equals(Object other) {

        if (this != other) {
            if (other instanceof PutTripRequest) {
                PutTripRequest request = (PutTripRequest) other;
                if (Intrinsics.areEqual(this.trip, request.trip) && Intrinsics.areEqual(this.locations, request.locations)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Computes trip hash times 31 plus the list hash, using 0 for null, so equal requests hash
     * alike; for example trip hash 3 and list hash 5 give 3*31+5 = 98, and large values wrap in
     * int arithmetic.
     */
    @Override
    public int hashCode() {

        PutTripRequest.Trip currentTrip = this.trip;
        int result = (currentTrip != null ? currentTrip.hashCode() : 0) * 31;
        List<PutTripRequest.Location> currentLocations = this.locations;
        return result + (currentLocations != null ? currentLocations.hashCode() : 0);
    }

    /**
     * Concatenation calls Trip.toString and List.toString, which in turn calls Location.toString;
     * a null part prints as "null".
     */
    @Override
    public String toString() {

        return "PutTripRequest(trip=" + this.trip + ", locations=" + this.locations + ")";
    }

    /**
     * Uses primitive doubles for the coordinates, so they are always present and never null,
     * whereas ResponseLocation boxes them.
     */
    public static final class Location {
        @SerializedName(value = "id")
        private final String locationId;
        @SerializedName(value = "name")
        private final String locationName;
        @SerializedName(value = "type")
        private final LocationType type;
        @SerializedName(value = "sourceType")
        private final SourceType sourceType;
        @SerializedName(value = "latitude")
        private final double latitude;
        @SerializedName(value = "longitude")
        private final double longitude;
        @SerializedName(value = "address")
        private final String address;
        @SerializedName(value = "interactionTime")
        private final Date interactionTime;

        /**
         * Stores every argument unchecked; latitude comes before longitude and both are double, so
         * swapped arguments still compile.
         */
        public Location(String locationId, String locationName, LocationType type, SourceType sourceType, double latitude, double longitude, String address, Date interactionTime) {
            super();
            this.locationId = locationId;
            this.locationName = locationName;
            this.type = type;
            this.sourceType = sourceType;
            this.latitude = latitude;
            this.longitude = longitude;
            this.address = address;
            this.interactionTime = interactionTime;
        }

        /**
         * Compares coordinates with Double.compare, so NaN equals NaN and 0.0 differs from -0.0,
         * which matches Double.hashCode in hashCode; the other six fields use null-safe
         * Intrinsics.areEqual.
         */
        @Override
        public boolean equals(Object other) {

            if (this != other) {
                if (other instanceof PutTripRequest.Location) {
                    PutTripRequest.Location location = (PutTripRequest.Location) other;
                    if (Intrinsics.areEqual(this.locationId, location.locationId) && Intrinsics.areEqual(this.locationName, location.locationName) && Intrinsics.areEqual(this.type, location.type) && Intrinsics.areEqual(this.sourceType, location.sourceType) && Double.compare(this.latitude, location.latitude) == 0 && Double.compare(this.longitude, location.longitude) == 0 && Intrinsics.areEqual(this.address, location.address) && Intrinsics.areEqual(this.interactionTime, location.interactionTime)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        /**
         * Folds the eight fields in declaration order, multiplying the running value by 31 before
         * adding each next field's hash, with 0 for null references; the long expression below
         * packs the sourceType, latitude and longitude steps into one line.
         */
        @Override
        public int hashCode() {

            String text = this.locationId;
            int result = (text != null ? text.hashCode() : 0) * 31;
            text = this.locationName;
            result = (result + (text != null ? text.hashCode() : 0)) * 31;
            LocationType currentType = this.type;
            result = (result + (currentType != null ? currentType.hashCode() : 0)) * 31;
            SourceType currentSourceType = this.sourceType;
            int sourceTypeHash = currentSourceType != null ? currentSourceType.hashCode() : 0;

            // Double.hashCode mixes the high and low halves of the value's bits, so doubles equal
            // under Double.compare hash alike.
            int latitudeHash = Double.hashCode(this.latitude);
            result = (((result + sourceTypeHash) * 31 + latitudeHash) * 31 + Double.hashCode(this.longitude)) * 31;
            text = this.address;
            result = (result + (text != null ? text.hashCode() : 0)) * 31;
            Date time = this.interactionTime;
            return result + (time != null ? time.hashCode() : 0);
        }

        @Override
        public String toString() {

            return "Location(id=" + this.locationId + ", name=" + this.locationName + ", type=" + this.type + ", sourceType=" + this.sourceType + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", address=" + this.address + ", interactionTime=" + this.interactionTime + ")";
        }
    }

    /**
     * Uses SourceType2 for sourceType while Location uses SourceType, so the two enums are not
     * interchangeable between trips and places.
     */
    public static final class Trip {
        @SerializedName(
                value = "id"
        )
        private final String tripId;
        @SerializedName(
                value = "name"
        )
        private final String tripName;
        @SerializedName(
                value = "sourceType"
        )
        private final SourceType2 sourceType;
        @SerializedName(
                value = "arrivalTime"
        )
        private final Date arrivalTime;
        @SerializedName(
                value = "destinationLocationIds"
        )
        private final List<String> destinationLocationIds;
        @SerializedName(
                value = "activationStatus"
        )
        private final ActivationStatus activationStatus;
        @SerializedName(
                value = "preconditioningStatus"
        )
        private final ClimatizingState preconditioningStatus;

        public Trip(String tripId, String tripName, SourceType2 sourceType, Date arrivalTime, List<String> destinationLocationIds, ActivationStatus activationStatus, ClimatizingState preconditioningStatus) {
            super();
            this.tripId = tripId;
            this.tripName = tripName;
            this.sourceType = sourceType;
            this.arrivalTime = arrivalTime;
            this.destinationLocationIds = destinationLocationIds;
            this.activationStatus = activationStatus;
            this.preconditioningStatus = preconditioningStatus;
        }

        /**
         * All seven fields must match null-safely; destinationLocationIds matches only with the
         * same strings in the same order.
         */
        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof PutTripRequest.Trip) {
                    PutTripRequest.Trip trip = (PutTripRequest.Trip) other;
                    if (Intrinsics.areEqual(this.tripId, trip.tripId) && Intrinsics.areEqual(this.tripName, trip.tripName) && Intrinsics.areEqual(this.sourceType, trip.sourceType) && Intrinsics.areEqual(this.arrivalTime, trip.arrivalTime) && Intrinsics.areEqual(this.destinationLocationIds, trip.destinationLocationIds) && Intrinsics.areEqual(this.activationStatus, trip.activationStatus) && Intrinsics.areEqual(this.preconditioningStatus, trip.preconditioningStatus)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        /**
         * Same 31-based fold over the seven fields in the order equals checks them; a Trip with
         * every field null hashes to 0.
         */
        @Override
        public int hashCode() {

            String text = this.tripId;
            int result = (text != null ? text.hashCode() : 0) * 31;
            text = this.tripName;
            result = (result + (text != null ? text.hashCode() : 0)) * 31;
            SourceType2 currentSourceType = this.sourceType;
            result = (result + (currentSourceType != null ? currentSourceType.hashCode() : 0)) * 31;
            Date time = this.arrivalTime;
            result = (result + (time != null ? time.hashCode() : 0)) * 31;
            List<String> ids = this.destinationLocationIds;
            result = (result + (ids != null ? ids.hashCode() : 0)) * 31;
            ActivationStatus status = this.activationStatus;
            result = (result + (status != null ? status.hashCode() : 0)) * 31;
            ClimatizingState climatizingState = this.preconditioningStatus;
            return result + (climatizingState != null ? climatizingState.hashCode() : 0);
        }

        /**
         * Enum fields print as constant names such as ACTIVE, not as their JSON strings.
         */
        @Override
        public String toString() {

            return "Trip(id=" + this.tripId + ", name=" + this.tripName + ", sourceType=" + this.sourceType + ", arrivalTime=" + this.arrivalTime + ", destinationLocationIds=" + this.destinationLocationIds + ", activationStatus=" + this.activationStatus + ", preconditioningStatus=" + this.preconditioningStatus + ")";
        }
    }
}
