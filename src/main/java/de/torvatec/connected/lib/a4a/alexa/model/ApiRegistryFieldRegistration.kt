/*
 * Car data value read by Gson, whose apiRegistry object carries only a name string from the JSON.
 */
package de.torvatec.connected.lib.a4a.alexa.model

import com.sysalio.connected.car.BaseCarDataValue
import com.google.gson.annotations.SerializedName

data class ApiRegistryFieldRegistration(
        @SerializedName("apiRegistry")
    val apiRegistry: ApiRegistry
) : BaseCarDataValue() {

    data class ApiRegistry(
        @SerializedName("name")
        val name: String)
}
