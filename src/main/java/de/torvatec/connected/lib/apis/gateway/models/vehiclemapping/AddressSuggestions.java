/*
 * Gson wrapper for the addressSuggestions array; the list is null, not empty, when the key is
 * absent.
 */
package de.torvatec.connected.lib.apis.gateway.models.vehiclemapping;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddressSuggestions {

    @SerializedName("addressSuggestions")
    private List<AddressSuggestion> suggestions;

    public List<AddressSuggestion> getSuggestions() {
        return suggestions;
    }
}
