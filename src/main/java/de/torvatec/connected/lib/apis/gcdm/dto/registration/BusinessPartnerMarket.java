/*
 * Immutable home-market record with a country, a correspondence language and a partner category,
 * serialized under the annotated JSON keys. A masked constructor fills in the category default
 * before delegating to the plain one; equality and hashing cover all three fields.
 */
package de.torvatec.connected.lib.apis.gcdm.dto.registration;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BusinessPartnerMarket {
    @SerializedName(value="homeMarket")
    private final String homeMarket;
    @SerializedName(value="correspondLanguageISO")
    private final String correspondLanguageISO;
    @SerializedName(value="partnerCategory")
    private final String partnerCategory;

    public BusinessPartnerMarket(String homeMarket, String correspondLanguageISO, String partnerCategory) {
        super();
        this.homeMarket = homeMarket;
        this.correspondLanguageISO = correspondLanguageISO;
        this.partnerCategory = partnerCategory;
    }

    // Default-argument constructor: bit 2 defaults partnerCategory to "PERSON"
    public BusinessPartnerMarket(
            String homeMarket,
            String correspondLanguageISO,
            String partnerCategory,
            int mask,
            DefaultConstructorMarker marker) {

        // Only bit value 4 is consulted: when set, "PERSON" replaces the passed category, so mask
        // 4 with a null category yields "PERSON", while mask 0 keeps the argument, null included.
        this(homeMarket, correspondLanguageISO,(mask & 4) != 0 ? "PERSON" : partnerCategory);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof BusinessPartnerMarket) {
                BusinessPartnerMarket other = (BusinessPartnerMarket)o;
                // Fields are compared null-safely in declaration order, two nulls counting as
                // equal.
                if (Intrinsics.areEqual(this.homeMarket, other.homeMarket) && Intrinsics.areEqual(this.correspondLanguageISO, other.correspondLanguageISO) && Intrinsics.areEqual(this.partnerCategory, other.partnerCategory)) {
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
        String value = this.homeMarket;
        // Folds the three hashes with multiplier 31, null as 0: for hashes h1, h2, h3 the result
        // is (h1·31 + h2)·31 + h3.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.correspondLanguageISO;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.partnerCategory;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "BusinessPartnerMarket(homeMarket=" + this.homeMarket + ", correspondLanguageISO=" + this.correspondLanguageISO + ", partnerCategory=" + this.partnerCategory + ")";
    }
}
