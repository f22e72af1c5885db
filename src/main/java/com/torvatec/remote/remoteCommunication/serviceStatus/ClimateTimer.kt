/*
 * Holds a climate timer's time, position and enabled flag under Gson field names, and compares
 * instances by all three fields.
 */
package com.torvatec.remote.remoteCommunication.serviceStatus

import com.google.gson.annotations.SerializedName

class ClimateTimer(timerEnabled: Boolean, time: String, position: TimerType?) {

    @SerializedName("time")
    private var time: String = time
    @SerializedName("position")
    private var position: TimerType? = position
    /**
     * The flag is kept as "true" or "false" text, so it serializes as a string.
     */
    @SerializedName("timerEnabled")
    private var timerEnabled: String = timerEnabled.toString()

    fun getTime() = time

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This requires an exact class match, so an instance of a subclass is never equal.
        if (javaClass != other?.javaClass) return false

        other as ClimateTimer

        if (time != other.time) return false
        if (position != other.position) return false
        if (timerEnabled != other.timerEnabled) return false

        return true
    }

    override fun hashCode(): Int {
        var result = time.hashCode()
        result = 31 * result + (position?.hashCode() ?: 0)
        result = 31 * result + timerEnabled.hashCode()
        return result
    }
}
