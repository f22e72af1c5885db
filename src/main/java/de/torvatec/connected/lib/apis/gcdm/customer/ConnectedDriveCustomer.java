/*
 * Holds a customer's country as read by Gson from the "country" key; equality, hashing and the
 * string form all depend on that one value.
 */
package de.torvatec.connected.lib.apis.gcdm.customer;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectedDriveCustomer {

    /**
     * Has no constructor or setter that assigns it, so it stays null unless Gson fills it from
     * JSON.
     */
    @SerializedName("country")
    private String country;

    public final String getCountry() {
        return country;
    }

    @Override
    public boolean equals(Object other) {
        boolean result = true;
        if (this != other) {
            if (other instanceof ConnectedDriveCustomer) {
                ConnectedDriveCustomer otherCustomer = (ConnectedDriveCustomer) other;
                String country = this.country;
                String otherCountry = otherCustomer.country;
                if (Intrinsics.areEqual(country, otherCountry)) {
                    return result;
                }
            }

            result = false;
        }

        return result;
    }

    @Override
    public int hashCode() {
        String country = this.country;
        // A null country hashes to 0, so two null-country instances agree in both equals and
        // hashCode.
        return country != null ? country.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ConnectedDriveCustomer(country=" + this.country + ")";
    }
}
