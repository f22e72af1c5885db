/*
 * Immutable record for the person behind an account, serialized field by field under the annotated
 * JSON keys. The seven-argument constructor stores values as given, while the masked constructor
 * first swaps in defaults and then delegates to it. The salutation is stored with its "SAL_"
 * prefix, which is what equals, hashCode and toString see, but getSalutation strips that prefix
 * for readers.
 */
package de.torvatec.connected.lib.apis.gcdm.dto.registration;

import com.google.gson.annotations.SerializedName;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BusinessPartner {

    @SerializedName(value="nickname")
    private final String nickname;
    @SerializedName(value="surname")
    private final String surname;
    @SerializedName(value="givenName")
    private final String givenName;
    /**
     * The constructor parameter homeCountryIso lands in this field, so it is sent under the key
     * "homeMarket".
     */
    @SerializedName(value="homeMarket")
    private final String homeMarket;
    @SerializedName(value="partnerCategory")
    private final String partnerCategory;
    @SerializedName(value="correspondLanguageISO")
    private final String correspondLanguageISO;
    @SerializedName(value="salutation")
    private final String salutation;

    public BusinessPartner(
            String nickname,
            String surname,
            String givenName,
            String homeCountryIso,
            String partnerCategory,
            String correspondLanguageISO,
            String salutation) {
        super();
        this.nickname = nickname;
        this.surname = surname;
        this.givenName = givenName;
        this.homeMarket = homeCountryIso;
        this.partnerCategory = partnerCategory;
        this.correspondLanguageISO = correspondLanguageISO;
        this.salutation = salutation;
    }


    // Default-argument constructor: bit 0 defaults nickname to null, bit 4 partnerCategory to "PERSON"
    public BusinessPartner(
            String nickname,
            String surname,
            String givenName,
            String homeCountryIso,
            String partnerCategory,
            String correspondLanguageISO,
            String salutation,
            int mask,
            DefaultConstructorMarker marker) {
        // Each default applies only when its bit is set in mask: bit value 1 forces nickname to
        // null and bit value 16 forces partnerCategory to "PERSON", whatever was passed. With mask
        // 17, 17 & 1 = 1 and 17 & 16 = 16, so both defaults apply; the other arguments pass
        // through unchanged.
        this(
                0 != (mask & 1) ? (String)null : nickname,
                surname, givenName, homeCountryIso,
                (mask & 16) != 0 ? "PERSON" : partnerCategory,
                correspondLanguageISO, salutation);
    }

    public String getNickname() {
        return nickname;
    }
    public String getSurname() {
        return surname;
    }
    public String getGivenName() {
        return givenName;
    }
    public String getHomeMarket() {
        return homeMarket;
    }
    public String getCorrespondLanguageISO() {
        return correspondLanguageISO;
    }
    public String getSalutation() {
        // Returns the salutation without a leading "SAL_", so "SAL_MR" gives "MR"; a value without
        // that prefix comes back unchanged and null stays null.
        return salutation != null ? StringsKt.removePrefix(salutation, "SAL_") : null;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof BusinessPartner) {
                BusinessPartner other = (BusinessPartner)o;
                // All seven fields take part, compared null-safely; the raw prefixed salutation is
                // compared, not the getter's stripped value.
                if (Intrinsics.areEqual(this.nickname, other.nickname) && Intrinsics.areEqual(this.surname, other.surname) && Intrinsics.areEqual(this.givenName, other.givenName) && Intrinsics.areEqual(this.homeMarket, other.homeMarket) && Intrinsics.areEqual(this.partnerCategory, other.partnerCategory) && Intrinsics.areEqual(this.correspondLanguageISO, other.correspondLanguageISO) && Intrinsics.areEqual(this.salutation, other.salutation)) {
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
        String value = this.nickname;
        // Folds the field hashes in declaration order with multiplier 31, null counting as 0 and
        // int arithmetic wrapping; with only nickname "a" (hash 97) set, the result is 97 × 31^6.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.surname;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.givenName;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.homeMarket;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.partnerCategory;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.correspondLanguageISO;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.salutation;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "BusinessPartner(nickname=" + this.nickname + ", surname=" + this.surname + ", givenName=" + this.givenName + ", homeMarket=" + this.homeMarket + ", partnerCategory=" + this.partnerCategory + ", correspondLanguageISO=" + this.correspondLanguageISO + ", salutation=" + this.salutation + ")";
    }
}
