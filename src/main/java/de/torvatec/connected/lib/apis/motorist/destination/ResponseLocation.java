/*
 * Reads one place from JSON through Gson. The class declares no constructor and has private
 * non-final fields, so Gson sets those fields by reflection under the keys named in
 * @SerializedName, and callers then read them through the getters. Every field is a reference
 * type, so a key missing from the JSON leaves its field null, and any getter, the coordinate ones
 * included, can return null. equals, hashCode and toString cover all eleven fields, including
 * formattedAddress and metaDataId, which have no getter.
 */
package de.torvatec.connected.lib.apis.motorist.destination;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import java.util.Date;
import java.util.List;

public final class ResponseLocation {
    @SerializedName(value = "id")
    private String locationId;
    @SerializedName(value = "name")
    private String locationName;
    @SerializedName(value = "type")
    private LocationType type;
    @SerializedName(value = "sourceType")
    private SourceType sourceType;
    /**
     * A boxed Double keeps an absent latitude as null instead of 0.0, so a caller that unboxes
     * getLatitude must check for null first.
     */
    @SerializedName(value = "latitude")
    private Double latitude;
    @SerializedName(value = "longitude")
    private Double longitude;
    @SerializedName(value = "address")
    private String address;
    @SerializedName(
            value = "formattedAddress"
    )
    private String formattedAddress;
    @SerializedName(value = "interactionTime")
    private Date interactionTime;
    @SerializedName(
            value = "metaDataId"
    )
    private String metaDataId;
    @SerializedName(value = "learnedData")
    private ResponseLocation.LearnedData learnedData;

    public final String getLocationId() {
        return this.locationId;
    }

    public final String getLocationName() {
        return this.locationName;
    }

    public final LocationType getType() {
        return this.type;
    }

    public final SourceType getSourceType() {
        return this.sourceType;
    }

    public final Double getLatitude() {
        return this.latitude;
    }

    public final Double getLongitude() {
        return this.longitude;
    }

    public final String getAddress() {
        return this.address;
    }

    public final Date getInteractionTime() {
        return this.interactionTime;
    }

    /**
     * Returns the nested object itself, so the caller and this instance share it.
     */
    public final ResponseLocation.LearnedData getLearnedData() {
        return this.learnedData;
    }

    /**
     * Eleven-way null-safe comparison; coordinates go through Double.equals, so NaN matches NaN
     * but 0.0 and -0.0 differ, and learnedData is compared by LearnedData.equals, that is, by
     * content.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ResponseLocation) {
                ResponseLocation location = (ResponseLocation) other;
                if (Intrinsics.areEqual(this.locationId, location.locationId) && Intrinsics.areEqual(this.locationName, location.locationName) && Intrinsics.areEqual(this.type, location.type) && Intrinsics.areEqual(this.sourceType, location.sourceType) && Intrinsics.areEqual((Object) this.latitude, (Object) location.latitude) && Intrinsics.areEqual((Object) this.longitude, (Object) location.longitude) && Intrinsics.areEqual(this.address, location.address) && Intrinsics.areEqual(this.formattedAddress, location.formattedAddress) && Intrinsics.areEqual(this.interactionTime, location.interactionTime) && Intrinsics.areEqual(this.metaDataId, location.metaDataId) && Intrinsics.areEqual(this.learnedData, location.learnedData)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Folds the eleven fields with factor 31 in the same order that equals checks them, using 0
     * for null, so equal objects hash alike; an instance whose fields are all null hashes to 0.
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
        result = (result + (currentSourceType != null ? currentSourceType.hashCode() : 0)) * 31;
        Double coordinate = this.latitude;
        result = (result + (coordinate != null ? coordinate.hashCode() : 0)) * 31;
        coordinate = this.longitude;
        result = (result + (coordinate != null ? coordinate.hashCode() : 0)) * 31;
        text = this.address;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.formattedAddress;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        Date time = this.interactionTime;
        result = (result + (time != null ? time.hashCode() : 0)) * 31;
        text = this.metaDataId;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        ResponseLocation.LearnedData data = this.learnedData;
        return result + (data != null ? data.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ResponseLocation(id=" + this.locationId + ", name=" + this.locationName + ", type=" + this.type + ", sourceType=" + this.sourceType + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", address=" + this.address + ", formattedAddress=" + this.formattedAddress + ", interactionTime=" + this.interactionTime + ", metaDataId=" + this.metaDataId + ", learnedData=" + this.learnedData + ")";
    }

    /**
     * Gson fills this the same way as the outer class; only inferredTag has a getter.
     */
    public static final class LearnedData {
        @SerializedName(value = "inferredTag")
        private ResponseLocation.InferredTag inferredTag;
        /**
         * Declared as List<Object>, so Gson builds each element in its generic form, such as a map
         * for a JSON object or a Double for a number.
         */
        @SerializedName(value = "predictedArrivalTimes")
        private List<Object> predictedArrivalTimes;
        @SerializedName(value = "aliases")
        private List<String> aliases;

        public final ResponseLocation.InferredTag getInferredTag() {
            return this.inferredTag;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof ResponseLocation.LearnedData) {
                    ResponseLocation.LearnedData data = (ResponseLocation.LearnedData) other;
                    if (Intrinsics.areEqual(this.inferredTag, data.inferredTag) && Intrinsics.areEqual(this.predictedArrivalTimes, data.predictedArrivalTimes) && Intrinsics.areEqual(this.aliases, data.aliases)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        /**
         * For example, tag null, predictedArrivalTimes hash 7 and aliases null give (0*31+7)*31+0
         * = 217.
         */
        @Override
        public int hashCode() {

            ResponseLocation.InferredTag tag = this.inferredTag;
            int result = (tag != null ? tag.hashCode() : 0) * 31;
            List<Object> arrivalTimes = this.predictedArrivalTimes;
            result = (result + (arrivalTimes != null ? arrivalTimes.hashCode() : 0)) * 31;
            List<String> aliasList = this.aliases;
            return result + (aliasList != null ? aliasList.hashCode() : 0);
        }

        @Override
        public String toString() {

            return "LearnedData(inferredTag=" + this.inferredTag + ", predictedArrivalTimes=" + this.predictedArrivalTimes + ", aliases=" + this.aliases + ")";
        }
    }

    /**
     * Gson maps the JSON strings Home, Work, Unknown and None to these constants; with Gson's
     * default enum handling, a string that matches none of them leaves the field null.
     */
    public static enum InferredTag {
        @SerializedName(value = "Home")
        HOME,
        @SerializedName(value = "Work")
        WORK,
        @SerializedName(value = "Unknown")
        UNKNOWN,
        @SerializedName(value = "None")
        NONE;

        /**
         * Enum constructors are implicitly private; this one takes no arguments and sets nothing.
         */
        private InferredTag() {
        }
    }
}
