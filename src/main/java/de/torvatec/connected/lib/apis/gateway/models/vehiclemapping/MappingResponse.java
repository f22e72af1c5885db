/*
 * Gson model of a mapping reply, with status and message as plain strings and a nested
 * AccountValidation read from accountValidationResponse. If that object is missing, its getter
 * returns null, not a default instance.
 */
package de.torvatec.connected.lib.apis.gateway.models.vehiclemapping;

import com.google.gson.annotations.SerializedName;

public class MappingResponse {

    @SerializedName("mappingStatus")
    private String mappingStatus;
    @SerializedName("message")
    private String message;
    @SerializedName("accountValidationResponse")
    private AccountValidation accountValidationResponse;

    public String getMappingStatus() {
        return mappingStatus;
    }

    public String getMessage() {
        return message;
    }

    public AccountValidation getAccountValidationResponse() {
        return accountValidationResponse;
    }
}
