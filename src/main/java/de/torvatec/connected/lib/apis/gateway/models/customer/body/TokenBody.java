/*
 * Pairs a token with a VIN under the JSON keys token and vin, storing both unchecked.
 */
package de.torvatec.connected.lib.apis.gateway.models.customer.body;

import com.google.gson.annotations.SerializedName;

public class TokenBody {

    @SerializedName("token")
    private String token;

    @SerializedName("vin")
    private String vin;

    public TokenBody(String token, String vin) {
        this.token = token;
        this.vin = vin;
    }

}
