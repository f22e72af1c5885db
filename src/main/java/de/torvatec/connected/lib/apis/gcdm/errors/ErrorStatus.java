package de.torvatec.connected.lib.apis.gcdm.errors;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the status of an error.
 */

public class ErrorStatus {

    /**
     * Filled from the JSON "status" key; stays null when the key is missing.
     */
    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }
}
