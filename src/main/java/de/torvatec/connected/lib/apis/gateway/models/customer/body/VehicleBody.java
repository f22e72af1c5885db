/*
 * Pairs a VIN with a vehicle brand under the JSON keys vin and vehicleBrand; neither value is
 * checked.
 */
package de.torvatec.connected.lib.apis.gateway.models.customer.body;

import com.google.gson.annotations.SerializedName;

public class VehicleBody {

    @SerializedName("vin")
    private String vin;

    @SerializedName("vehicleBrand")
    private String vehicleBrand;

    public VehicleBody(String vin, String vehicleBrand) {
        this.vin = vin;
        this.vehicleBrand = vehicleBrand;
    }
}
