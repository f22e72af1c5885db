/*
 * Maps an incoming message shaped as {"carcloud":{"hello":{...}}} onto nested Kotlin classes. The
 * companion object acts as this message's reader and builds the whole tree from a raw JSON string
 * with Gson.
 */
package de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.hello

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.annotations.SerializedName

import de.torvatec.connected.lib.a4a.carcloud.model.JsAppEventBusObject
import de.torvatec.connected.lib.a4a.carcloud.model.messages.IJsAppJsonReader

class JsHello(
    @SerializedName("carcloud") val carcloud: Carcloud
): JsAppEventBusObject(){
    data class Carcloud(
        @SerializedName("hello") val hello: Hello
    )

    data class Hello(
        @SerializedName("_msgId") val msgId: String,
        @SerializedName("clientType") val clientType: String,
        @SerializedName("metaInfo") val metaInfo: MetaInfo?
    )

    data class MetaInfo(
        @SerializedName("appVersion") val appVersion: String,
        @SerializedName("mainAppVersion") val mainAppVersion: String
    )

    companion object : IJsAppJsonReader<JsHello> {
        @Throws(JsonParseException::class)
        override fun fromJson(jsonObject: String): JsHello {
            // A new Gson is built on each call. Malformed JSON raises a JsonParseException
            // subtype. Gson fills fields by reflection, so a key missing from the JSON leaves that
            // field null even when its Kotlin type is non-null.
            return Gson().fromJson(jsonObject, JsHello::class.java)
        }
    }
}
