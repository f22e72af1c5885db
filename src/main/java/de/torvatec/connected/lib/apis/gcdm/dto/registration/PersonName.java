/*
 * Name block of a registration request, holding first name, last name and honorific exactly as
 * given under the keys "firstName", "lastName" and "honorific"; the fields are private with no
 * accessors.
 */
package de.torvatec.connected.lib.apis.gcdm.dto.registration;

import com.google.gson.annotations.SerializedName;

public class PersonName {

    @SerializedName(value="firstName")
    private String firstName;
    @SerializedName(value="lastName")
    private String lastName;
    @SerializedName(value="honorific")
    private String honorific;

    public PersonName(String firstName, String lastName, String honorific) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.honorific = honorific;
    }
}
