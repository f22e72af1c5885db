/*
 * Gson model of an address validation reply, with a status string, the customer's address as
 * Address2, and a suggestions wrapper. The JSON nests the same addressSuggestions key twice, as an
 * object that holds the array. Missing keys leave fields null.
 */
package de.torvatec.connected.lib.apis.gateway.models.vehiclemapping;

import com.google.gson.annotations.SerializedName;

import de.torvatec.connected.lib.apis.gateway.models.customer.Address2;

public class AddressValidationResponse {

    @SerializedName("addressSuggestions")
    private AddressSuggestions addressSuggestions;

    @SerializedName("customerAddress")
    private Address2 customerAddress;

    @SerializedName("status")
    private String status;

    public AddressSuggestions getAddressSuggestions() {
        return addressSuggestions;
    }

    public Address2 getCustomerAddress() {
        return customerAddress;
    }

    public String getStatus() {
        return status;
    }
}
