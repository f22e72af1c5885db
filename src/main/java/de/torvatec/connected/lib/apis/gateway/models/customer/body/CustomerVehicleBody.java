/*
 * Wraps a customer, their address and a vehicle brand into one JSON object with the keys customer,
 * customerAddress and vehicleBrand. Gson nests the two model objects under their keys, and no
 * argument is checked for null.
 */
package de.torvatec.connected.lib.apis.gateway.models.customer.body;

import com.google.gson.annotations.SerializedName;

import de.torvatec.connected.lib.apis.gateway.models.customer.Address2;

public class CustomerVehicleBody {

    @SerializedName("customer")
    private CustomerBody customer;

    @SerializedName("customerAddress")
    private Address2 customerAddress;

    @SerializedName("vehicleBrand")
    private String vehicleBrand;


    public CustomerVehicleBody(CustomerBody customer, Address2 customerAddress, String vehicleBrand) {
        this.customer = customer;
        this.customerAddress = customerAddress;
        this.vehicleBrand = vehicleBrand;
    }
}
