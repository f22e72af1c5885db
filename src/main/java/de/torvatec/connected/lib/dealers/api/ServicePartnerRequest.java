/*
 * Request body for updateServicePartner, carrying the dealer id and business name that Gson writes
 * as dealerId and businessName. The masked constructor and the no-argument constructor both lead
 * to the two-argument one, so every instance is built the same way. Equality and hashing use only
 * the two strings.
 */
package de.torvatec.connected.lib.dealers.api;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ServicePartnerRequest {
    @SerializedName("dealerId")
    private final String dealerId;
    @SerializedName("businessName")
    private final String businessName;

    public ServicePartnerRequest(String dealerId, String businessName) {
        this.dealerId = dealerId;
        this.businessName = businessName;
    }

    // Each set bit of the mask replaces the matching argument with null
    public ServicePartnerRequest(String dealerId, String businessName, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? (String) null : dealerId, (mask & 2) != 0 ? (String) null : businessName);
    }

    /**
     * Mask 3 sets bits 1 and 2, so both fields end up null.
     */
    public ServicePartnerRequest() {
        this(null, null, 3, null);
    }

    @Override
    public boolean equals(Object o) {
        // A reference match returns true straight away; otherwise both fields must match, and two
        // nulls count as equal.
        if (this != o) {
            if (o instanceof ServicePartnerRequest) {
                ServicePartnerRequest other = (ServicePartnerRequest) o;
                if (Intrinsics.areEqual((Object) dealerId, (Object) other.dealerId)
                        && Intrinsics.areEqual((Object) businessName, (Object) other.businessName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computes 31·hash(dealerId) + hash(businessName), with 0 for null, so an empty request
        // hashes to 0.
        int result = (dealerId != null ? dealerId.hashCode() : 0) * 31;
        return result + (businessName != null ? businessName.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The printed label is not the class name, so log searches need this label.
        return "ServicePartnerNetworkRequestModel(dealerId=" + dealerId + ", businessName=" + businessName + ")";
    }
}
