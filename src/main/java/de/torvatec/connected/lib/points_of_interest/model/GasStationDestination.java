/*
 * Holds one fuel-station destination as a value record that Gson reads and writes through the JSON
 * keys in each @SerializedName. The primary constructor rejects null for every field except
 * interactionTime. The second constructor swaps in default values when mask bits ask for them,
 * then hands everything to the primary one. equals, hashCode and toString all cover the same eight
 * fields, so two records match only when every one of them matches. No setters are exposed.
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

public final class GasStationDestination {
    /**
     * The JSON key is "id", not the Java field name. Renaming this field leaves the wire format
     * unchanged, but editing the annotation changes it; the same holds for every annotated field
     * below.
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

    public GasStationDestination(String destinationId, String destinationName, String destinationAddress, LatLng destinationCoordinates, DestinationSourceType sourceType, Date interactionTime, DestinationType type, DestinationTag tag) {
        // Each check fails fast, reporting the JSON-style name, before any field is assigned, so a
        // null argument never yields a half-filled object. type and tag are checked after any mask
        // defaults have been applied by the other constructor.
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
    public GasStationDestination(String destinationId, String destinationName, String destinationAddress, LatLng destinationCoordinates, DestinationSourceType sourceType, Date interactionTime, DestinationType type, DestinationTag tag, int mask, DefaultConstructorMarker marker) {
        // Bit 0x40 replaces the given type with DestinationType.FUEL, and bit 0x80 replaces the
        // given tag with DestinationTag.NONE. For example, mask 0xC0 (192) yields FUEL and NONE
        // whatever was passed, while mask 0 keeps both arguments. Other bits have no effect here,
        // and the marker argument is never read.
        this(destinationId, destinationName, destinationAddress, destinationCoordinates, sourceType, interactionTime, (mask & 64) != 0 ? DestinationType.FUEL : type, (mask & 128) != 0 ? DestinationTag.NONE : tag);
    }

    public final DestinationType getType() {
        return this.type;
    }

    public final DestinationTag getTag() {
        return this.tag;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GasStationDestination) {
                GasStationDestination gasStationDestination = (GasStationDestination) obj;
                // Intrinsics.areEqual is null-safe, so two null fields count as equal. Because
                // interactionTime is compared, the same station recorded at two different times
                // gives unequal objects.
                if (Intrinsics.areEqual(this.destinationId, gasStationDestination.destinationId) && Intrinsics.areEqual(this.destinationName, gasStationDestination.destinationName) && Intrinsics.areEqual(this.destinationAddress, gasStationDestination.destinationAddress) && Intrinsics.areEqual(this.destinationCoordinates, gasStationDestination.destinationCoordinates) && Intrinsics.areEqual(this.sourceType, gasStationDestination.sourceType) && Intrinsics.areEqual(this.interactionTime, gasStationDestination.interactionTime) && Intrinsics.areEqual(this.type, gasStationDestination.type) && Intrinsics.areEqual(this.tag, gasStationDestination.tag)) {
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
        // The fields are folded in the same order equals compares them, each as h = h*31 +
        // fieldHash, with a null field contributing 0. With eight fields the result is ((h1*31 +
        // h2)*31 + ...)*31 + h8. Int overflow wraps silently, which is harmless for hashing.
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
        // The labels use the JSON key names (id, name, coordinates...) rather than the Java field
        // names, so log output lines up with serialized payloads.
        return "GasStationDestination(id=" + this.destinationId + ", name=" + this.destinationName + ", address=" + this.destinationAddress + ", coordinates=" + this.destinationCoordinates + ", sourceType=" + this.sourceType + ", interactionTime=" + this.interactionTime + ", type=" + this.type + ", tag=" + this.tag + ")";
    }
}
