/*
 * Holds a car data value for a token refresh request whose JSON nests only a message id under
 * ipaThirdParty and refreshOmcTokenRequest. The nested classes follow that path.
 */
package de.torvatec.connected.lib.a4a.alexa.model

import com.sysalio.connected.car.BaseCarDataValue
import com.google.gson.annotations.SerializedName

data class IpaTokenRequest constructor(
        @SerializedName("ipaThirdParty") val ipaThirdParty: IpaThirdParty
) : BaseCarDataValue(), ICdsWithMessageId {

    data class IpaThirdParty constructor(
            @SerializedName("refreshOmcTokenRequest") val refreshOmcTokenRequest: RefreshOmcTokenRequest)

    data class RefreshOmcTokenRequest constructor(
            @SerializedName("_msgId") val messageId: String
    )

    /**
     * Takes the id from the innermost object, because the request carries no other field.
     */
    override fun getMessageId(): String = ipaThirdParty.refreshOmcTokenRequest.messageId
}
