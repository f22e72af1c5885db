package de.torvatec.connected.lib.apis.gcdm.dto.registration;

import com.google.gson.annotations.SerializedName;

/**
 * We need to provide all data about the user in order to create an account through GCDM.
 */
public class RegistrationRequest {
    /**
     * The JSON keys come from these annotations, so the field names can change without affecting
     * the wire format.
     */
    @SerializedName(value="salutation")
    PersonName salutation;
    @SerializedName(value="userAccount")
    UserCredentials userAccount;
    @SerializedName(value="businessPartner")
    BusinessPartner businessPartner;

    /**
     * References are stored as given. Nothing is checked, so null parts are sent as-is or left out
     * by Gson.
     */
    public RegistrationRequest(PersonName salutation, UserCredentials userCredentials, BusinessPartner businessPartner){
        this.salutation = salutation;
        this.userAccount = userCredentials;
        this.businessPartner = businessPartner;
    }
}
