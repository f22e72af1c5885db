/*
 * Builds the body for the preferredDealerId PUT as a name/value pair. The name is fixed and the
 * dealer id is the value.
 */
package de.torvatec.connected.lib.apis.motorist.dealer;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Request object for preferredDealer API.
 */


public final class PutPreferredDealerRequest {

    /**
     * Always the same constant, so equals, hashCode and toString consider only the dealer id.
     */
    @SerializedName("name")
    private final String name;

    @SerializedName("value")
    private final String dealerId;

    public PutPreferredDealerRequest(String dealerId) {
        // The id must be non-null, and this call throws otherwise, so the value key is always
        // present in the JSON.
        Intrinsics.checkParameterIsNotNull(dealerId, "dealerId");
        this.dealerId = dealerId;
        this.name = "preferredDealerId";

    }


    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof PutPreferredDealerRequest) {
                PutPreferredDealerRequest that = (PutPreferredDealerRequest) other;
                if (Intrinsics.areEqual(dealerId, that.dealerId)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String id = dealerId;
        return (id != null ? id.hashCode() : 0);
    }

    @NotNull
    public String toString() {
        return "PutPreferredDealerRequest(dealerId=" + dealerId + ")";
    }
}
