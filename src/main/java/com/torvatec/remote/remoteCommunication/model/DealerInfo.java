/*
 * Value object for a dealer's name, address parts and phone, with value-based equality. The fields
 * have no getters or setters, so within the class they are set only by the constructors. They are
 * read only by equals, hashCode and toString, which all cover the same six fields.
 */
package com.torvatec.remote.remoteCommunication.model;

import kotlin.jvm.internal.Intrinsics;

public final class DealerInfo {

    private String name;

    private String street;

    private String postalCode;

    private String city;

    private String country;

    private String phone;

    public DealerInfo(String name, String street, String postalCode, String city, String country, String phone) {
        this.name = name;
        this.street = street;
        this.postalCode = postalCode;
        this.city = city;
        this.country = country;
        this.phone = phone;
    }

    /**
     * The no-argument form leaves every field null; such instances equal each other and hash to 0.
     */
    public DealerInfo() {
        this(null, null, null, null, null, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        if ((obj instanceof DealerInfo)) {
            DealerInfo info = (DealerInfo) obj;
            // Null-tolerant comparison: two nulls match, but null against a value does not.
            return Intrinsics.areEqual(this.name, info.name)
                    && Intrinsics.areEqual(this.street, info.street)
                    && Intrinsics.areEqual(this.postalCode, info.postalCode)
                    && Intrinsics.areEqual(this.city, info.city)
                    && Intrinsics.areEqual(this.country, info.country)
                    && Intrinsics.areEqual(this.phone, info.phone);
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same fields and order as equals, with multiplier 31 and null counted as 0. Keep
        // the two in step when adding a field, or equal dealers could get different hashes.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (street != null ? street.hashCode() : 0);
        result = 31 * result + (postalCode != null ? postalCode.hashCode() : 0);
        result = 31 * result + (city != null ? city.hashCode() : 0);
        result = 31 * result + (country != null ? country.hashCode() : 0);
        result = 31 * result + (phone != null ? phone.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // A default instance prints null for all six fields.
        return "DealerInfo(" +
                "name=" + name + ", " +
                "street=" + street + ", " +
                "postalCode=" + postalCode + ", " +
                "city=" + city + ", " +
                "country=" + country + ", " +
                "phone=" + phone + ")";
    }
}
