package de.torvatec.connected.lib.vehicle.info;

import com.google.gson.annotations.SerializedName;

/**
 * Different types of telematics units in the vehicle.
 */
public enum TelematicsUnit
{
    /**
     * The serialized names must match the JSON values exactly; ATM2 is read from "ATM02".
     */
    @SerializedName("TCB1") TCB1,

    @SerializedName("ATM") ATM,

    @SerializedName("ATM02") ATM2
}
