/*
 * Wraps a single BusinessPartner so Gson can read or write it under the JSON key
 * "businessPartner", and gives the wrapper value semantics: two Customer objects are equal exactly
 * when their partners are equal, with two null partners counting as equal, and the hash follows
 * the same rule.
 */
package de.torvatec.connected.lib.apis.gcdm.businesspartner;

import com.google.gson.annotations.SerializedName;

import de.torvatec.connected.lib.apis.gcdm.dto.registration.BusinessPartner;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Customer {

    @SerializedName("businessPartner")
    private final BusinessPartner businessPartner;

    public final BusinessPartner getBusinessPartner() {
        return this.businessPartner;
    }

    public Customer(BusinessPartner businessPartner) {
        this.businessPartner = businessPartner;
    }

    // Applies the default value for each parameter whose bit is set in the mask
    public Customer(BusinessPartner customerProfile, int mask, DefaultConstructorMarker marker) {
        // Bit 1 is the only bit consulted; when it is set the partner argument is ignored and null
        // is stored.
        this((mask & 1) != 0 ? (BusinessPartner) null : customerProfile);
    }

    public Customer() {
        // Mask 1 selects the default for the single parameter, so a Customer built this way holds
        // a null partner.
        this((BusinessPartner) null, 1, (DefaultConstructorMarker) null);
    }

    @Override
    public boolean equals(Object other) {
        boolean result = true;
        if (this != other) {
            if (other instanceof Customer) {
                Customer otherCustomer = (Customer) other;
                if (Intrinsics.areEqual(this.businessPartner, otherCustomer.businessPartner)) {
                    return result;
                }
            }

            result = false;
        }

        return result;
    }

    @Override
    public int hashCode() {
        BusinessPartner businessPartner = this.businessPartner;
        return businessPartner != null ? businessPartner.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Customer(person=" + this.businessPartner + ")";
    }
}
