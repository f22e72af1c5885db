/*
 * CDS value read by Gson that carries third-party authentication data: a token, a user id and a
 * message id, nested two levels below the top object. It implements ICdsWithMessageId by reaching
 * through ipaThirdParty to that message id.
 */
package de.torvatec.connected.lib.a4a.alexa.model

import com.sysalio.connected.car.BaseCarDataValue
import com.google.gson.annotations.SerializedName
import de.torvatec.connected.lib.common.util.VehicleTextUtils

/**
 * Model class representing the CDS ipaAccessToken
 */
data class IpaAccessToken(@SerializedName("ipaThirdParty")
                          val ipaThirdParty: IpaThirdParty) : BaseCarDataValue(), ICdsWithMessageId {

    /**
     * Returns the _msgId value from the nested authentication info.
     */
    override fun getMessageId(): String {
        return ipaThirdParty.omcAuthenticationInfo.messageId
    }

    data class IpaThirdParty(@SerializedName("omcAuthenticationInfo")
                             val omcAuthenticationInfo: OmcAuthenticationInfo)

    data class OmcAuthenticationInfo(@SerializedName("token")
                                     val token: String?,
                                     @SerializedName("userId")
                                     val userId: String?,
                                     @SerializedName("_msgId")
                                     val messageId: String) {

        /**
         * Prints the token only as returned by VehicleTextUtils.shortenIdentifier, and leaves out
         * messageId.
         */
        override fun toString(): String {
            return "OmcAuthenticationInfo(token=${VehicleTextUtils.shortenIdentifier(token)}, userId=$userId)"
        }
    }
}
