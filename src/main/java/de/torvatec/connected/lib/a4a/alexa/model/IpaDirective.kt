/*
 * Gson-mapped model of a directive message whose fields sit under ipaThirdParty.directivePayload;
 * getMessageId reaches down two levels so that code using ICdsWithMessageId never needs to know
 * this nesting.
 */
package de.torvatec.connected.lib.a4a.alexa.model

import com.sysalio.connected.car.BaseCarDataValue
import com.google.gson.annotations.SerializedName
import java.util.Locale

data class IpaDirective(
    @SerializedName("ipaThirdParty") val ipaThirdParty: IpaThirdParty
) : BaseCarDataValue(), ICdsWithMessageId {

    data class IpaThirdParty(
        @SerializedName("directivePayload") val directivePayload: DirectivePayload
    )

    data class DirectivePayload(
        @SerializedName("id") val id: String,
        @SerializedName("locale") val alexaLanguage: Locale?,
        @SerializedName("_msgId") val messageId: String
    )

    override fun getMessageId(): String {
        return ipaThirdParty.directivePayload.messageId
    }
}
