/*
 * Gson model of one address suggestion, with a field name and the suggested value for it, both
 * null when the JSON lacks them.
 */
package de.torvatec.connected.lib.apis.gateway.models.vehiclemapping;

import com.google.gson.annotations.SerializedName;

public class AddressSuggestion {

    @SerializedName("fieldName")
    private String fieldName;

    @SerializedName("suggestion")
    private String suggestion;

    public String getFieldName() {
        return fieldName;
    }

    public String getSuggestion() {
        return suggestion;
    }
}
