/*
 * Gson model of a mapping error reply, with its mapping status and error text as plain strings,
 * null when the JSON lacks them.
 */
package de.torvatec.connected.lib.apis.gateway.models.vehiclemapping;

import com.google.gson.annotations.SerializedName;

public class MappingErrorResponse {

    @SerializedName("mappingStatus")
    private String mappingStatus;
    @SerializedName("error")
    private String error;

    public String getMappingStatus() {
        return mappingStatus;
    }

    public String getError() {
        return error;
    }
}
