/*
 * Maps an error reply to a journey start request, shaped as
 * {"carcloud":{"journeyStartResponse":{"error":{...},"requestMsgId":...}}}, onto nested Kotlin
 * classes. The companion reader parses the raw JSON string into that tree in one Gson call.
 */
package de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.journey_start_response.fail

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.annotations.SerializedName

import de.torvatec.connected.lib.a4a.carcloud.model.JsAppEventBusObject
import de.torvatec.connected.lib.a4a.carcloud.model.messages.IJsAppJsonReader

class JsJourneyStartResponseError(
    @SerializedName("carcloud") val carcloud: Carcloud
): JsAppEventBusObject() {
    data class Carcloud(
        @SerializedName("journeyStartResponse") val journeyStartResponse: JourneyStartResponse
    )

    data class JourneyStartResponse(
        @SerializedName("error") val error: Error,
        @SerializedName("requestMsgId") val requestMsgId: String
    )

    data class Error(
        @SerializedName("code") val code: Int,
        @SerializedName("msg") val msg: String
    )

    companion object : IJsAppJsonReader<JsJourneyStartResponseError> {
        @Throws(JsonParseException::class)
        override fun fromJson(jsonObject: String): JsJourneyStartResponseError {
            // This reader follows the same pattern as the other readers: a fresh Gson per call,
            // and reflection that can leave non-null Kotlin fields null when their keys are
            // absent.
            return Gson().fromJson(jsonObject, JsJourneyStartResponseError::class.java)
        }
    }
}
