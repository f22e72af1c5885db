/*
 * Immutable body carrying a single mapping type for a vehicle deletion request, with a fallback to
 * "CONNECTED" when no type is given. The three constructors chain: the no-argument one calls the
 * masked one, which calls the checking one, so the null check always runs on the final value.
 */
package de.torvatec.connected.lib.apis.gateway.models.customer.body;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteVehicleRequestBody {

    @SerializedName("mappingType")
    private final String mappingType;

    public DeleteVehicleRequestBody(String mappingType) {
        Intrinsics.checkParameterIsNotNull(mappingType, "mappingType");
        this.mappingType = mappingType;
    }

    // Default-argument constructor: bit 0 of the mask selects the default mapping type
    public DeleteVehicleRequestBody(String mappingType, int defaultsMask, DefaultConstructorMarker marker) {
        // With a mask of 1 and null, the result is "CONNECTED". With a mask of 0 and "X", the
        // result is "X". With a mask of 0 and null, the one-argument constructor's null check
        // fails.
        this((defaultsMask & 1) != 0 ? "CONNECTED" : mappingType);
    }

    /**
     * The null passed here is discarded, because a mask of 1 selects the default.
     */
    public DeleteVehicleRequestBody() {
        this(null, 1, null);
    }

    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof DeleteVehicleRequestBody) {
                DeleteVehicleRequestBody body = (DeleteVehicleRequestBody)other;
                if(Intrinsics.areEqual(this.mappingType, body.mappingType)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String mappingTypeValue = this.mappingType;
        return mappingTypeValue != null?mappingTypeValue.hashCode():0;
    }

    public String toString() {
        return "DeleteVehicleRequestBody(mappingType=" + this.mappingType + ")";
    }


}
