/*
 * Builds the app-registration message, a name nested under apiRegistry, and serializes it to JSON
 * with Gson.
 */
package de.torvatec.connected.lib.a4a.carcloud.model.messages.outgoing.register

import com.sysalio.connected.car.CarDataValue
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

// Register Application
data class JsOutRegistryModel(@SerializedName("apiRegistry") val carcloud: ApiRegistry) : CarDataValue {

    override fun toJSON(): String {
        return Gson().toJson(this)
    }

    data class ApiRegistry(@SerializedName("name") val name: String)

    enum class CustomProperty(val property: String) {
        API_STARTJSAPP("startJSApp"),
        API_CARCLOUD("carcloud")
    }
}
