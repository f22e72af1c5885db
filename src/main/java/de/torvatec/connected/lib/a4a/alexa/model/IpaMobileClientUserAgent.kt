/*
 * Holds a car data value whose JSON nests an info string and a message id under ipaThirdParty and
 * mobileClientUserAgent. The nested classes follow that JSON path, and Gson maps each field by its
 * SerializedName key.
 */
package de.torvatec.connected.lib.a4a.alexa.model

import com.sysalio.connected.car.BaseCarDataValue
import com.google.gson.annotations.SerializedName

data class IpaMobileClientUserAgent constructor(
        @SerializedName("ipaThirdParty") val ipaThirdParty: IpaThirdParty
) : BaseCarDataValue(), ICdsWithMessageId {

    data class IpaThirdParty constructor(
            @SerializedName("mobileClientUserAgent") val mobileClientUserAgent: MobileClientUserAgent
    )

    data class MobileClientUserAgent constructor(
            @SerializedName("info") val info: String,
            @SerializedName("_msgId") val messageId: String
    )

    /**
     * Reads the _msgId value from the innermost object, so callers can get the id without walking
     * the nesting.
     */
    override fun getMessageId(): String = ipaThirdParty.mobileClientUserAgent.messageId
}
