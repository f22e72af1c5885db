/*
 * Maps the two climatizing states to and from their JSON strings through Gson's SerializedName
 * annotations.
 */
package de.torvatec.connected.lib.apis.motorist.destination;

import com.google.gson.annotations.SerializedName;

public enum ClimatizingState {

    @SerializedName("NotClimatizing")
    NOT_CLIMATIZING,
    @SerializedName("Climatizing")
    CLIMATIZING
}
