/*
 * Gson model that says whether a long VIN is unique and lists the candidate long VINs. It has
 * equals, hashCode and toString based on its values, and Kotlin's Intrinsics.areEqual compares the
 * lists so that null is handled.
 */
package de.torvatec.connected.lib.apis.gateway.models.vehiclemapping;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class VehicleMappingLongVinsResponse {
    @SerializedName("isUniqueLongVin")
    private boolean isUniqueLongVin;
    @SerializedName("longVins")
    private List<String> longVins;

    public final boolean isUniqueLongVin() {
        return this.isUniqueLongVin;
    }

    public final List<String> getLongVins() {
        return this.longVins;
    }

    @Override
    public boolean equals(Object other) {
        // The same instance is equal at once; otherwise the other object must be this class, with
        // the same flag and lists that are both null or equal.
        if(this != other) {
            if(other instanceof VehicleMappingLongVinsResponse) {
                VehicleMappingLongVinsResponse that = (VehicleMappingLongVinsResponse)other;
                if(this.isUniqueLongVin == that.isUniqueLongVin && Intrinsics.areEqual(this.longVins, that.longVins)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        boolean uniqueLongVin = this.isUniqueLongVin;
        int result;
        // The hash is the flag as 1 or 0, times 31, plus the list hash, or plus 0 for a null list;
        // for example, true with a null list gives 31.
        if(uniqueLongVin) {
            result = 1;
        } else {
            result = 0;
        }

        result = result * 31;
        List<String> vins = this.longVins;
        int vinsHash;
        if(vins != null) {
            vinsHash = vins.hashCode();
        } else {
            vinsHash = 0;
        }

        return result + vinsHash;
    }

    @Override
    public String toString() {
        return "VehicleMappingLongVinsResponse(isUniqueLongVin=" + this.isUniqueLongVin + ", longVins=" + this.longVins + ")";
    }

}
