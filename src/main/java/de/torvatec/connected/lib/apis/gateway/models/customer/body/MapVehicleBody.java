/*
 * Vehicle mapping request in which only policyId is checked: a null value makes the constructor
 * throw ParseException2 before any field is set. mappingType is always "connected" and dongleId is
 * always an empty string, so both keys appear in the JSON even when Gson skips nulls.
 * subscriberStatus, country and language pass through unchecked.
 */
package de.torvatec.connected.lib.apis.gateway.models.customer.body;

import com.google.gson.annotations.SerializedName;

import de.torvatec.connected.lib.gatewayerrors.ParseException2;
import de.torvatec.connected.lib.vehicle_mapping.model.UserRole;

public class MapVehicleBody {
    @SerializedName("mappingType")
    private String mappingType;

    @SerializedName("dongleId")
    private String dongleId;

    @SerializedName("policyId")
    private String policyId;

    @SerializedName("subscriberStatus")
    private UserRole subscriberStatus;

    @SerializedName("country")
    private String country;

    @SerializedName("language")
    private String language;


    public MapVehicleBody(String policyId, UserRole subscriberStatus, String country, String language) throws ParseException2 {
        if (policyId == null) {
            throw new ParseException2("Invalid parameters");
        }
        this.mappingType = "connected";
        this.dongleId = "";
        this.policyId = policyId;
        this.subscriberStatus = subscriberStatus;
        this.country = country;
        this.language = language;

    }

}
