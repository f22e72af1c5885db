package de.torvatec.connected.lib.apis.motorist.destination;

import com.google.gson.annotations.SerializedName;

/**
 * Enum containing the possible values for the activation status of a trip.
 */

public enum ActivationStatus {
    /**
     * Each constant maps to the text in its annotation; other JSON text reads as null under Gson.
     */
    @SerializedName(
            value = "Active"
    )
    ACTIVE,
    @SerializedName(
            value = "Inactive"
    )
    INACTIVE,
    @SerializedName(
            value = "Pending"
    )
    PENDING;

}
