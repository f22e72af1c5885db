/*
 * Holds one parking destination as a Gson-mapped value record with the same eight fields and JSON
 * keys as the fuel-station record. Construction checks every field for null except
 * interactionTime. A second constructor substitutes a parking type or an empty tag when the
 * caller's mask bits request defaults. Equality, hashing and the string form are all
 * field-by-field across those eight fields, so changing any field changes identity in hash-based
 * collections.
 */
package de.torvatec.connected.lib.points_of_interest.model;

import com.velmeto.api.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;
import de.torvatec.connected.lib.journey_management.model.Destination.DestinationSourceType;
import de.torvatec.connected.lib.journey_management.model.Destination.DestinationTag;
import de.torvatec.connected.lib.journey_management.model.Destination.DestinationType;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class ParkingDestination {
    /**
     * Gson uses the annotated key, not the field name, on the wire; keep the annotations stable to
     * stay compatible with stored or received JSON.
     */
    @SerializedName("id")
    private final String destinationId;
    @SerializedName("name")
    private String destinationName;
    @SerializedName("address")
    private final String destinationAddress;
    @SerializedName("coordinates")
    private final LatLng destinationCoordinates;
    @SerializedName("sourceType")
    private final DestinationSourceType sourceType;
    @SerializedName("interactionTime")
    private Date interactionTime;
    @SerializedName("type")
    private final DestinationType type;
    @SerializedName("tag")
    private final DestinationTag tag;

    public ParkingDestination(String destinationId, String destinationName, String destinationAddress, LatLng destinationCoordinates, DestinationSourceType sourceType, Date interactionTime, DestinationType type, DestinationTag tag) {
        // These run before any assignment, so a null required argument stops construction with the
        // named parameter in the error.
        Intrinsics.checkParameterIsNotNull(destinationId, "id");
        Intrinsics.checkParameterIsNotNull(destinationName, "name");
        Intrinsics.checkParameterIsNotNull(destinationAddress, "address");
        Intrinsics.checkParameterIsNotNull(destinationCoordinates, "coordinates");
        Intrinsics.checkParameterIsNotNull(sourceType, "sourceType");
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        this.destinationId = destinationId;
        this.destinationName = destinationName;
        this.destinationAddress = destinationAddress;
        this.destinationCoordinates = destinationCoordinates;
        this.sourceType = sourceType;
        this.interactionTime = interactionTime;
        this.type = type;
        this.tag = tag;
    }

    public final String getDestinationId() {
        return this.destinationId;
    }

    public final String getDestinationName() {
        return this.destinationName;
    }

    public final String getDestinationAddress() {
        return this.destinationAddress;
    }

    public final LatLng getDestinationCoordinates() {
        return this.destinationCoordinates;
    }

    public final DestinationSourceType getSourceType() {
        return this.sourceType;
    }

    // Bits 0x40 and 0x80 of the mask select the default type and tag.
    public ParkingDestination(String destinationId, String destinationName, String destinationAddress, LatLng destinationCoordinates, DestinationSourceType sourceType, Date interactionTime, DestinationType type, DestinationTag tag, int mask, DefaultConstructorMarker marker) {
        // Bit 0x40 forces DestinationType.PARKING and bit 0x80 forces DestinationTag.NONE in place
        // of the passed values. A mask of 64 keeps the caller's tag but overrides the type. The
        // marker is ignored.
        this(destinationId, destinationName, destinationAddress, destinationCoordinates, sourceType, interactionTime, (mask & 64) != 0 ? DestinationType.PARKING : type, (mask & 128) != 0 ? DestinationTag.NONE : tag);
    }

    public final DestinationType getType() {
        return this.type;
    }

    public final DestinationTag getTag() {
        return this.tag;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ParkingDestination) {
                ParkingDestination parkingDestination = (ParkingDestination) obj;
                // The comparison is null-safe field by field and includes interactionTime, so
                // identical places with different interaction times are not equal.
                if (Intrinsics.areEqual(this.destinationId, parkingDestination.destinationId) && Intrinsics.areEqual(this.destinationName, parkingDestination.destinationName) && Intrinsics.areEqual(this.destinationAddress, parkingDestination.destinationAddress) && Intrinsics.areEqual(this.destinationCoordinates, parkingDestination.destinationCoordinates) && Intrinsics.areEqual(this.sourceType, parkingDestination.sourceType) && Intrinsics.areEqual(this.interactionTime, parkingDestination.interactionTime) && Intrinsics.areEqual(this.type, parkingDestination.type) && Intrinsics.areEqual(this.tag, parkingDestination.tag)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.destinationId;
        int i = 0;
        // This is the usual 31-multiplier fold over the same fields equals uses, with null
        // contributing 0 and overflow wrapping. Two records that are equal always produce the same
        // value.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        str = this.destinationName;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.destinationAddress;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        LatLng latLng = this.destinationCoordinates;
        hashCode = (hashCode + (latLng != null ? latLng.hashCode() : 0)) * 31;
        DestinationSourceType destinationSourceType = this.sourceType;
        hashCode = (hashCode + (destinationSourceType != null ? destinationSourceType.hashCode() : 0)) * 31;
        Date date = this.interactionTime;
        hashCode = (hashCode + (date != null ? date.hashCode() : 0)) * 31;
        DestinationType destinationType = this.type;
        hashCode = (hashCode + (destinationType != null ? destinationType.hashCode() : 0)) * 31;
        DestinationTag destinationTag = this.tag;
        if (destinationTag != null) {
            i = destinationTag.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        // The printed labels follow the JSON keys, not the Java field names.
        return "ParkingDestination(id=" + this.destinationId + ", name=" + this.destinationName + ", address=" + this.destinationAddress + ", coordinates=" + this.destinationCoordinates + ", sourceType=" + this.sourceType + ", interactionTime=" + this.interactionTime + ", type=" + this.type + ", tag=" + this.tag + ")";
    }
}
