/*
 * Parses an incoming JSON message of the form {"carcloud":{"refreshOmcTokenRequest":{...}}} into a
 * typed object through the companion fromJson.
 */
package de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.token_request

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName

import de.torvatec.connected.lib.a4a.carcloud.model.JsAppEventBusObject
import de.torvatec.connected.lib.a4a.carcloud.model.messages.IJsAppJsonReader

class JsTokenRefreshRequest (
    @SerializedName("carcloud")
    val carcloud: Carcloud
        ) : JsAppEventBusObject () {

    data class Carcloud(
        @SerializedName("refreshOmcTokenRequest")
        val refreshOmcTokenRequest: RefreshOmcTokenRequest
    )

    /**
     * This class declares no fields, so Gson ignores any keys inside the "refreshOmcTokenRequest"
     * object.
     */
    class RefreshOmcTokenRequest

    companion object : IJsAppJsonReader<JsTokenRefreshRequest>{
        /**
         * Gson throws JsonSyntaxException to the caller when the input is malformed.
         */
        @Throws(JsonSyntaxException::class)
        override fun fromJson(jsonObject: String): JsTokenRefreshRequest {
            return Gson().fromJson(jsonObject, JsTokenRefreshRequest::class.java)
        }

    }

}
