/*
 * Reads one trip from JSON through Gson. With no constructor declared, Gson sets the private
 * non-final fields by reflection under the keys in @SerializedName, and absent keys stay null. It
 * carries the fields of PutTripRequest.Trip with the same enum types, and adds startLocationId and
 * averageDuration. Those two have no getter but still take part in equals, hashCode and toString.
 */
package de.torvatec.connected.lib.apis.motorist.destination;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import java.util.Date;
import java.util.List;

public final class ResponseTrip {
    @SerializedName(value = "id")
    private String tripId;
    @SerializedName(
            value = "name"
    )
    private String tripName;
    @SerializedName(
            value = "sourceType"
    )
    private SourceType2 sourceType;
    @SerializedName(
            value = "arrivalTime"
    )
    private Date arrivalTime;
    @SerializedName(
            value = "destinationLocationIds"
    )
    private List<String> destinationLocationIds;
    @SerializedName(
            value = "startLocationId"
    )
    private String startLocationId;
    @SerializedName(
            value = "activationStatus"
    )
    private ActivationStatus activationStatus;
    /**
     * A boxed Integer keeps a missing duration as null rather than 0.
     */
    @SerializedName(
            value = "averageDuration"
    )
    private Integer averageDuration;
    @SerializedName(
            value = "preconditioningStatus"
    )
    private ClimatizingState preconditioningStatus;

    public final String getTripId() {
        return this.tripId;
    }

    public final String getTripName() {
        return this.tripName;
    }

    public final SourceType2 getSourceType() {
        return this.sourceType;
    }

    public final Date getArrivalTime() {
        return this.arrivalTime;
    }

    /**
     * Returns the list Gson built rather than a copy, so changing it changes this object's
     * equality and hash.
     */
    public final List<String> getDestinationLocationIds() {
        return this.destinationLocationIds;
    }

    public final ActivationStatus getActivationStatus() {
        return this.activationStatus;
    }

    public final ClimatizingState getPreconditioningStatus() {
        return this.preconditioningStatus;
    }

    /**
     * Compares the nine fields null-safely in declaration order, and the && chain stops at the
     * first mismatch.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ResponseTrip) {
                ResponseTrip trip = (ResponseTrip) other;
                if (Intrinsics.areEqual(this.tripId, trip.tripId) && Intrinsics.areEqual(this.tripName, trip.tripName) && Intrinsics.areEqual(this.sourceType, trip.sourceType) && Intrinsics.areEqual(this.arrivalTime, trip.arrivalTime) && Intrinsics.areEqual(this.destinationLocationIds, trip.destinationLocationIds) && Intrinsics.areEqual(this.startLocationId, trip.startLocationId) && Intrinsics.areEqual(this.activationStatus, trip.activationStatus) && Intrinsics.areEqual(this.averageDuration, trip.averageDuration) && Intrinsics.areEqual(this.preconditioningStatus, trip.preconditioningStatus)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Same 31-based fold over the fields, using 0 for null; if only tripId is set, with hash 1,
     * the result is 31 to the eighth power, which exceeds int range and wraps.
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
        text = this.startLocationId;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        ActivationStatus status = this.activationStatus;
        result = (result + (status != null ? status.hashCode() : 0)) * 31;
        Integer duration = this.averageDuration;
        result = (result + (duration != null ? duration.hashCode() : 0)) * 31;
        ClimatizingState climatizingState = this.preconditioningStatus;
        return result + (climatizingState != null ? climatizingState.hashCode() : 0);
    }

    /**
     * Enum fields print as constant names, for example ACTIVE rather than the JSON string Active.
     */
    @Override
    public String toString() {
        return "ResponseTrip(id=" + this.tripId + ", name=" + this.tripName + ", sourceType=" + this.sourceType + ", arrivalTime=" + this.arrivalTime + ", destinationLocationIds=" + this.destinationLocationIds + ", startLocationId=" + this.startLocationId + ", activationStatus=" + this.activationStatus + ", averageDuration=" + this.averageDuration + ", preconditioningStatus=" + this.preconditioningStatus + ")";
    }
}
