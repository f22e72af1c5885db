package de.torvatec.connected.lib.a4a.alexa.model

import com.sysalio.connected.car.BaseCarDataValue
import com.google.gson.annotations.SerializedName

/**
 * Model class representing an CDS error.
 *
 */
data class CdsError(
    @SerializedName("error")
    val error : Int
) : BaseCarDataValue()
