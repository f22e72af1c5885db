/*
 * Two timer identifiers, serialized under explicit names equal to their constants.
 */
package com.torvatec.remote.remoteCommunication.serviceStatus;

import com.google.gson.annotations.SerializedName;

public enum TimerType {
    @SerializedName("TIMER1")
    TIMER1,
    @SerializedName("TIMER2")
    TIMER2
}
