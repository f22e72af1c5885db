/*
 * Represents one check-control message: a numeric id, an optional mileage, and long and short
 * descriptions, all read from JSON through Gson annotations. Getters cover the id and both
 * descriptions. Equals, hashCode and toString use all four fields.
 */
package com.torvatec.remote.remoteCommunication.vehicle3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class CheckControlMessage {

    @Expose
    @SerializedName("ccmDescriptionLong")
    private String ccmDescriptionLong;

    @Expose
    @SerializedName("ccmDescriptionShort")
    private String ccmDescriptionShort;

    /**
     * A primitive int, so an id absent from the JSON leaves it at 0 rather than null.
     */
    @Expose
    @SerializedName("ccmId")
    private int ccmId;

    /**
     * No getter reads ccmMileage, yet equals, hashCode and toString all include it.
     */
    @Expose
    @SerializedName("ccmMileage")
    private Integer ccmMileage;

    public final int getCcmId() {
        return this.ccmId;
    }

    public final String getCcmDescriptionLong() {
        return this.ccmDescriptionLong;
    }

    public final String getCcmDescriptionShort() {
        return this.ccmDescriptionShort;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof CheckControlMessage) && this.ccmId == ((CheckControlMessage) obj).ccmId && Intrinsics.areEqual(this.ccmMileage, ((CheckControlMessage) obj).ccmMileage) && Intrinsics.areEqual((Object) this.ccmDescriptionLong, (Object) ((CheckControlMessage) obj).ccmDescriptionLong) && Intrinsics.areEqual((Object) this.ccmDescriptionShort, (Object) ((CheckControlMessage) obj).ccmDescriptionShort);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the id. For example, ccmId = 1 with every other field null gives 31, then
        // 961, then 29791. That value is returned because the null short description adds 0.
        int idHash = Integer.hashCode(this.ccmId) * 31;
        Integer mileage = this.ccmMileage;
        int i = 0;
        int mileageHash = (idHash + (mileage != null ? mileage.hashCode() : 0)) * 31;
        String descriptionLong = this.ccmDescriptionLong;
        int descriptionLongHash = (mileageHash + (descriptionLong != null ? descriptionLong.hashCode() : 0)) * 31;
        String descriptionShort = this.ccmDescriptionShort;
        if (descriptionShort != null) {
            i = descriptionShort.hashCode();
        }
        return descriptionLongHash + i;
    }

    @Override
    public String toString() {
        return "CheckControlMessage(ccmId=" + this.ccmId + ", ccmMileage=" + this.ccmMileage + ", ccmDescriptionLong=" + this.ccmDescriptionLong + ", ccmDescriptionShort=" + this.ccmDescriptionShort + ")";
    }
}
