/*
 * Reads a CustomerProfile nested under the JSON key "customer" and compares, hashes and prints
 * itself only through that profile, so two instances match when every name, country and language
 * field matches.
 */
package de.torvatec.connected.lib.apis.gcdm.customer;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectedDriveProfile {

    @SerializedName("customer")
    private CustomerProfile customer;

    public final CustomerProfile getCustomer() {
        return this.customer;
    }

    @Override
    public boolean equals(Object other) {
        boolean result = true;
        if (this != other) {
            if (other instanceof ConnectedDriveProfile) {
                // Intrinsics.areEqual treats two null customers as equal and otherwise defers to
                // CustomerProfile.equals.
                if (Intrinsics.areEqual(this.customer, ((ConnectedDriveProfile) other).customer)) {
                    return result;
                }
            }

            result = false;
        }

        return result;
    }

    @Override
    public int hashCode() {
        CustomerProfile customer = this.customer;
        return customer != null ? customer.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ConnectedDriveProfile(customerProfile=" + this.customer + ")";
    }
}
