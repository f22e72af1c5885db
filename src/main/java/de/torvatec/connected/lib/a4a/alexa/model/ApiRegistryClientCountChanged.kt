/*
 * Car data value read by Gson, whose apiRegistry object pairs a message string with an integer
 * value from the JSON.
 */
package de.torvatec.connected.lib.a4a.alexa.model

import com.sysalio.connected.car.BaseCarDataValue
import com.google.gson.annotations.SerializedName

data class ApiRegistryClientCountChanged(
    @SerializedName("apiRegistry")
    val apiRegistry: ApiRegistry
) : BaseCarDataValue() {

    data class ApiRegistry(
        @SerializedName("message")
        val message: String,
        @SerializedName("value")
        val value: Int
    )
}
