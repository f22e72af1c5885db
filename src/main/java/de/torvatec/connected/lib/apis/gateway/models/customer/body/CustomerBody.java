/*
 * Immutable customer record sent as JSON, with value semantics over all nine fields. The
 * constructor rejects null for the first four fields and accepts null for language and the five
 * birth details, so equality and hashing must cope with absent values. equals, hashCode and
 * toString cover the same nine fields in the same order, which keeps equal bodies at equal hash
 * codes.
 */
package de.torvatec.connected.lib.apis.gateway.models.customer.body;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CustomerBody {

    @SerializedName("salutation")
    private final String salutation;
    @SerializedName("firstName")
    private final String firstName;
    @SerializedName("lastName")
    private final String lastName;
    @SerializedName("country")
    private final String country;
    @SerializedName("language")
    private final String language;
    @SerializedName("birthDate")
    private final String birthDate;
    @SerializedName("birthCity")
    private final String birthCity;
    @SerializedName("birthProvince")
    private final String birthProvince;
    @SerializedName("birthCountry")
    private final String birthCountry;

    /**
     * Intrinsics.checkParameterIsNotNull from the Kotlin runtime throws, naming the parameter,
     * when any of the four checked arguments is null; the checks run before any field is assigned.
     */
    public CustomerBody(String salutation, String firstName, String lastName, String country, String language, String birthDate, String birthCity, String birthProvince, String birthCountry) {
        Intrinsics.checkParameterIsNotNull(salutation, "salutation");
        Intrinsics.checkParameterIsNotNull(firstName, "firstName");
        Intrinsics.checkParameterIsNotNull(lastName, "lastName");
        Intrinsics.checkParameterIsNotNull(country, "country");

        this.salutation = salutation;
        this.firstName = firstName;
        this.lastName = lastName;
        this.country = country;
        this.language = language;
        this.birthDate = birthDate;
        this.birthCity = birthCity;
        this.birthProvince = birthProvince;
        this.birthCountry = birthCountry;
    }

    public boolean equals(Object other) {
        // The same reference returns true at once; otherwise, because the class is final,
        // instanceof acts as an exact-type test, and null fails it.
        if(this != other) {
            if(other instanceof CustomerBody) {
                CustomerBody body = (CustomerBody)other;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the
                // first value, so bodies that both lack birth details still match.
                if(Intrinsics.areEqual(this.salutation, body.salutation) && Intrinsics.areEqual(this.firstName, body.firstName) && Intrinsics.areEqual(this.lastName, body.lastName) && Intrinsics.areEqual(this.country, body.country) && Intrinsics.areEqual(this.language, body.language) && Intrinsics.areEqual(this.birthDate, body.birthDate) && Intrinsics.areEqual(this.birthCity, body.birthCity) && Intrinsics.areEqual(this.birthProvince, body.birthProvince) && Intrinsics.areEqual(this.birthCountry, body.birthCountry)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String salutationValue = this.salutation;
        // Each field's hash, or 0 for null, is added and then the running total is multiplied by
        // 31, so salutation is scaled eight times and birthCountry, added last, not at all; int
        // overflow wraps silently. For example, a birthCountry of "A" adds 65 to the final value,
        // while the same "A" as salutation contributes 65 times 31 to the eighth power, wrapped to
        // an int, so swapping values between fields changes the hash.
        int result = (salutationValue != null?salutationValue.hashCode():0) * 31;
        String firstNameValue = this.firstName;
        result = (result + (firstNameValue != null?firstNameValue.hashCode():0)) * 31;
        String lastNameValue = this.lastName;
        result = (result + (lastNameValue != null?lastNameValue.hashCode():0)) * 31;
        String countryValue = this.country;
        result = (result + (countryValue != null?countryValue.hashCode():0)) * 31;
        String languageValue = this.language;
        result = (result + (languageValue != null?languageValue.hashCode():0)) * 31;
        String birthDateValue = this.birthDate;
        result = (result + (birthDateValue != null?birthDateValue.hashCode():0)) * 31;
        String birthCityValue = this.birthCity;
        result = (result + (birthCityValue != null?birthCityValue.hashCode():0)) * 31;
        String birthProvinceValue = this.birthProvince;
        result = (result + (birthProvinceValue != null?birthProvinceValue.hashCode():0)) * 31;
        String birthCountryValue = this.birthCountry;
        result = result + (birthCountryValue != null?birthCountryValue.hashCode():0);
        return result;
    }

    /**
     * Null fields are printed as the text null.
     */
    public String toString() {
        return "CustomerBody(salutation=" + this.salutation + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", country=" + this.country + ", language=" + this.language + ", birthDate=" + this.birthDate + ", birthCity=" + this.birthCity + ", birthProvince=" + this.birthProvince + ", birthCountry=" + this.birthCountry + ")";
    }

}
