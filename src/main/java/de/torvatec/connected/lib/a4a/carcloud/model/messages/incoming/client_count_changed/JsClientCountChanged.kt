/*
 * Models a client-count-changed message as an event-bus object that holds one apiRegistry entry,
 * and deserializes it from JSON with Gson through its companion reader.
 */
package de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.client_count_changed

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName

import de.torvatec.connected.lib.a4a.carcloud.model.JsAppEventBusObject
import de.torvatec.connected.lib.a4a.carcloud.model.messages.IJsAppJsonReader

class JsClientCountChanged (@SerializedName("apiRegistry") var apiRegistry : ApiRegistry ) :JsAppEventBusObject(){
    companion object : IJsAppJsonReader<JsClientCountChanged> {
        @Throws(JsonSyntaxException::class)
        override fun fromJson(jsonObject: String): JsClientCountChanged {
            return Gson().fromJson(jsonObject, JsClientCountChanged::class.java)
        }
    }

    /**
     * This is the nested object under the "apiRegistry" key, and Gson fills message and value by
     * these serialized names.
     */
    data class ApiRegistry(
            @SerializedName("message")  val message : String,
            @SerializedName("value") val value : Int)
}
