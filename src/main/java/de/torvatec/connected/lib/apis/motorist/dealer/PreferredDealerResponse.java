/*
 * Holds the preferredDealerId attribute read back by the GET call, taken from the JSON value key.
 * Equality and hashing depend only on that string, and a null value hashes to 0.
 */
package de.torvatec.connected.lib.apis.motorist.dealer;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Response object for preferredDealer API.
 */


public final class PreferredDealerResponse {

    /**
     * Gson sets this by reflection even though it is final, so a reply without a value key leaves
     * it null.
     */
    @SerializedName("value")
    private final String value;

    public PreferredDealerResponse(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }


    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof PreferredDealerResponse) {
                PreferredDealerResponse that = (PreferredDealerResponse) other;
                if (Intrinsics.areEqual(value, that.value)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String currentValue = value;
        return (currentValue != null ? currentValue.hashCode() : 0);
    }

    @NotNull
    public String toString() {
        return "PreferredDealerResponse(preferredDealerId=" + value + ")";
    }
}
