/*
 * Parses an incoming trip summary message, nested under "carcloud" and then "tripSummary", into
 * typed data classes through the companion fromJson. Distance and average speed each arrive in two
 * units side by side, as sent in the JSON. No unit conversion happens here.
 */
package de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.trip_summary

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName

import de.torvatec.connected.lib.a4a.carcloud.model.JsAppEventBusObject
import de.torvatec.connected.lib.a4a.carcloud.model.messages.IJsAppJsonReader

class JsTripSummary (
    @SerializedName("carcloud")
    val carcloud: Carcloud
        ): JsAppEventBusObject () {

    data class Carcloud(
        @SerializedName("tripSummary")
        val tripSummary: TripSummary
    )

    data class TripSummary(
        @SerializedName("distance")
        val distance: Distance,
        @SerializedName("tripTimeInSeconds")
        val tripTimeInSeconds: Int,
        @SerializedName("pauseTimeInSeconds")
        val pauseTimeInSeconds: Int,
        @SerializedName("averageSpeed")
        val averageSpeed: AverageSpeed
    )

    data class Distance(
        @SerializedName("km")
        val km: Float,
        @SerializedName("mi")
        val mi: Float
    )

    data class AverageSpeed(
        @SerializedName("kmh")
        val kmh: Float,
        @SerializedName("mph")
        val mph: Float
    )

    companion object : IJsAppJsonReader<JsTripSummary>{
        /**
         * A fresh Gson instance is created per call. Malformed input makes Gson throw
         * JsonSyntaxException to the caller.
         */
        @Throws(JsonSyntaxException::class)
        override fun fromJson(jsonObject: String): JsTripSummary {
            return Gson().fromJson(jsonObject, JsTripSummary::class.java)
        }

    }

}
