/*
 * Builds the app start message, which Gson serializes as a JSON object with the single key appId.
 */
package de.torvatec.connected.lib.a4a.carcloud.model.messages.outgoing.start

import com.sysalio.connected.car.CarDataValue
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class JsOutStartModel(@SerializedName("appId") val appId: String) : CarDataValue {

    override fun toJSON(): String {
        return Gson().toJson(this)
    }

}
