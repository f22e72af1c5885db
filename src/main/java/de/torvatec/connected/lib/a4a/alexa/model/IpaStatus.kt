/*
 * Holds a car data value whose JSON reports two flags and a message id under ipaThirdParty and
 * status. The nested classes follow that path, and getMessageId reads the id from the innermost
 * object.
 */
package de.torvatec.connected.lib.a4a.alexa.model

import com.sysalio.connected.car.BaseCarDataValue
import com.google.gson.annotations.SerializedName

data class IpaStatus constructor(
        @SerializedName("ipaThirdParty") val ipaThirdParty: IpaThirdParty
) : BaseCarDataValue(), ICdsWithMessageId {

    data class IpaThirdParty constructor(
            @SerializedName("status") val status: Status
    )

    /**
     * Both flags are non-null Booleans, and the message id sits beside them in the same JSON
     * object.
     */
    data class Status constructor(
            @SerializedName("missingBluetoothAudio") val missingBluetoothAudio: Boolean,
            @SerializedName("vehicleMapped") val vehicleMapped: Boolean,
            @SerializedName("_msgId") val messageId: String
    )

    override fun getMessageId(): String = ipaThirdParty.status.messageId

}
