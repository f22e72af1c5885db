/*
 * Parses an incoming JSON message, nested under "carcloud" and then "journeyStartResponse", into a
 * typed object. The object holds a status code and text, tied to the original request by its
 * message id. The companion fromJson is the entry point. Gson fills the nested data classes by
 * matching each SerializedName key to the JSON field of that name.
 */
package de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.journey_start_response.success

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName

import de.torvatec.connected.lib.a4a.carcloud.model.JsAppEventBusObject
import de.torvatec.connected.lib.a4a.carcloud.model.messages.IJsAppJsonReader

class JsJourneyStartResponseSuccess (
    @SerializedName("carcloud")
    val carcloud: Carcloud
        ): JsAppEventBusObject () {

    data class Carcloud(
        @SerializedName("journeyStartResponse")
        val journeyStartResponse: JourneyStartResponse
    )

    data class JourneyStartResponse(
        @SerializedName("status")
        val status: Status,
        @SerializedName("requestMsgId")
        val requestMsgId: String
    )

    data class Status(
        @SerializedName("code")
        val code: Int,
        @SerializedName("msg")
        val msg: String
    )

    companion object : IJsAppJsonReader<JsJourneyStartResponseSuccess>{
        /**
         * A new Gson instance is built on each call. Malformed JSON reaches the caller as a
         * JsonSyntaxException.
         */
        @Throws(JsonSyntaxException::class)
        override fun fromJson(jsonObject: String): JsJourneyStartResponseSuccess {
            return Gson().fromJson(jsonObject, JsJourneyStartResponseSuccess::class.java)
        }

    }

}
