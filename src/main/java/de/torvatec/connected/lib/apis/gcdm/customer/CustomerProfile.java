/*
 * Holds the salutation, first name, last name, country and language that Gson reads from the
 * matching JSON keys, and gives them value semantics. equals compares all five fields in
 * declaration order. hashCode combines them in the same order.
 */
package de.torvatec.connected.lib.apis.gcdm.customer;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CustomerProfile {

    @SerializedName("salutation")
    private String salutation;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("country")
    private String country;

    @SerializedName("language")
    private String language;

    public final String getSalutation() {
        return this.salutation;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getCountry() {
        return this.country;
    }

    public final String getLanguage() {
        return this.language;
    }

    @Override
    public boolean equals(Object other) {
        boolean result = true;
        if (this != other) {
            if (other instanceof CustomerProfile) {
                CustomerProfile otherProfile = (CustomerProfile) other;
                // Each check is null-safe, so a field that is null on both sides counts as equal;
                // a single mismatch makes the method fall through to false.
                if (Intrinsics.areEqual(this.salutation, otherProfile.salutation) && Intrinsics.areEqual(this.firstName, otherProfile.firstName) && Intrinsics.areEqual(this.lastName, otherProfile.lastName) && Intrinsics.areEqual(this.country, otherProfile.country) && Intrinsics.areEqual(this.language, otherProfile.language)) {
                    return result;
                }
            }

            result = false;
        }

        return result;
    }

    @Override
    public int hashCode() {
        String value = this.salutation;
        // Each step adds a field's hash (0 for null) and multiplies by 31. With only salutation
        // set, the result is its hash times 31^4 = 923521. With only language set, it is just the
        // language hash. Overflow wraps as in normal int arithmetic.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.firstName;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.lastName;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.country;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.language;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CustomerProfile(salutation=" + this.salutation + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", country=" + this.country + ", language=" + this.language + ")";
    }
}
