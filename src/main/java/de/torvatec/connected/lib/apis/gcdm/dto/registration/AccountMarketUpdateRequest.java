/*
 * Immutable body for the account market update, wrapping one BusinessPartnerMarket under the JSON
 * key "businessPartner"; equality, hashing and the text form all delegate to that single wrapped
 * value.
 */
package de.torvatec.connected.lib.apis.gcdm.dto.registration;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AccountMarketUpdateRequest {
    @SerializedName(value="businessPartner")
    private final BusinessPartnerMarket businessPartner;

    public AccountMarketUpdateRequest(BusinessPartnerMarket businessPartner) {
        super();
        this.businessPartner = businessPartner;
    }

    @Override
    public boolean equals(Object o) {
        // Identity returns true at once; otherwise two requests are equal only when their wrapped
        // partners are equal, with two null partners counting as equal through areEqual.
        if (this != o) {
            if (o instanceof AccountMarketUpdateRequest) {
                AccountMarketUpdateRequest other = (AccountMarketUpdateRequest)o;
                if (Intrinsics.areEqual(this.businessPartner, other.businessPartner)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        BusinessPartnerMarket businessPartner = this.businessPartner;
        return businessPartner != null ? businessPartner.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "AccountMarketUpdateRequest(businessPartner=" + this.businessPartner + ")";
    }
}
