/*
 * Holds an immutable JSON body for putting a location: the constructor sets each field once, and
 * Gson serializes each field under its annotated key, such as "id" for locationId. equals,
 * hashCode and toString give it value semantics over all eight fields, so two requests built from
 * the same data compare equal and hash alike.
 */
package de.torvatec.connected.lib.apis.motorist.destination;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import java.util.Date;

/**
 * Request body for putting a location.
 */
public final class PutLocationRequest {

    @SerializedName("id")
    private final String locationId;
    @SerializedName("name")
    private final String locationName;
    @SerializedName("type")
    private final LocationType locationType;
    @SerializedName("sourceType")
    private final SourceType sourceType;
    @SerializedName("latitude")
    private final double latitude;
    @SerializedName("longitude")
    private final double longitude;
    @SerializedName("address")
    private final String address;
    @SerializedName("interactionTime")
    private final Date interactionTime;

    /**
     * No argument is checked, so null strings, enums or dates are stored as given.
     */
    public PutLocationRequest(String locationId, String locationName, LocationType locationType,
                              SourceType sourceType, double latitude, double longitude, String address,
                              Date interactionTime) {
        this.locationId = locationId;
        this.locationName = locationName;
        this.locationType = locationType;
        this.sourceType = sourceType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.interactionTime = interactionTime;
    }
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PutLocationRequest)) {
            return false;
        }

        PutLocationRequest that = (PutLocationRequest)o;
        // Intrinsics.areEqual treats two nulls as equal and a null against a value as unequal;
        // Double.compare is used for the coordinates so that NaN equals NaN and 0.0 differs from
        // -0.0, which keeps equals consistent with Double.hashCode.
        return Intrinsics.areEqual(locationId, that.locationId) &&
                Intrinsics.areEqual(locationName, that.locationName) &&
                Intrinsics.areEqual(locationType, that.locationType) &&
                Intrinsics.areEqual(sourceType, that.sourceType) &&
                Double.compare(latitude, that.latitude) == 0 &&
                Double.compare(longitude, that.longitude) == 0 &&
                Intrinsics.areEqual(address, that.address) &&
                Intrinsics.areEqual(interactionTime, that.interactionTime);
    }

    @Override
    public int hashCode() {
        // Folds the field hashes left to right with the factor 31, counting a null field as 0; for
        // example, with every object field null and both coordinates 0.0, each step adds 0, so the
        // result is 0.
        return (((((((((((((locationId != null ? locationId.hashCode() : 0) * 31) + (locationName != null ? locationName.hashCode() : 0)) * 31) + (locationType != null ? locationType.hashCode() : 0)) * 31) + (sourceType != null ? sourceType.hashCode() : 0)) * 31) + Double.hashCode(latitude)) * 31) + Double.hashCode(longitude)) * 31) + (address != null ? address.hashCode() : 0)) * 31 + (interactionTime != null ? interactionTime.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PutLocationRequest(id=" + locationId + ", name=" + locationName + ", type=" + locationType + ", sourceType=" + sourceType + ", latitude=" + latitude + ", longitude=" + longitude + ", address=" + address + ", interactionTime=" + interactionTime + ")";
    }
}
