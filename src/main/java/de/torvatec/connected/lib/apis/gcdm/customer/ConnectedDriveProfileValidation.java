/*
 * Reads the same "customer" JSON key as ConnectedDriveProfile but maps it to
 * ConnectedDriveCustomer, so only the customer's country is kept; equality and hashing pass
 * through to that nested object.
 */
package de.torvatec.connected.lib.apis.gcdm.customer;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * ConnectedDrive Customer profile object
 */
public final class ConnectedDriveProfileValidation {

    /**
     * Stays null when the JSON has no "customer" object, and getCustomer then returns null.
     */
    @SerializedName("customer")
    private ConnectedDriveCustomer customer;

    public final ConnectedDriveCustomer getCustomer() {
        return this.customer;
    }

    @Override
    public boolean equals(Object other) {
        boolean result = true;
        if (this != other) {
            if (other instanceof ConnectedDriveProfileValidation) {
                ConnectedDriveProfileValidation otherValidation = (ConnectedDriveProfileValidation) other;
                if (Intrinsics.areEqual(this.customer, otherValidation.customer)) {
                    return result;
                }
            }

            result = false;
        }

        return result;
    }

    @Override
    public int hashCode() {
        ConnectedDriveCustomer customer = this.customer;
        // Null maps to 0, which matches equals, where two null customers compare equal.
        return customer != null ? customer.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ConnectedDriveProfileValidation(connectedDriveCustomer=" + this.customer + ")";
    }
}
