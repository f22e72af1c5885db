/*
 * Bundles a salutation and a user account into one request body that Gson serializes under the
 * "salutation" and "userAccount" keys, nesting the account's mobile and password fields.
 */
package de.torvatec.connected.lib.apis.gcdm.credentials;

import com.google.gson.annotations.SerializedName;

import de.torvatec.connected.lib.apis.gcdm.dto.registration.PersonName;

public class RegistrationRequest {

    @SerializedName("salutation")
    PersonName salutation;

    @SerializedName("userAccount")
    UserCredentials userAccount;

    public RegistrationRequest(PersonName salutation, UserCredentials userAccount) {
        this.salutation = salutation;
        this.userAccount = userAccount;
    }
}
