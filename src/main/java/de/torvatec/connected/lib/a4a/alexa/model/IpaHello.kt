/*
 * Gson-mapped hello message nested as ipaThirdParty.hello, carrying the client type and a message
 * id plus optional version details; getMessageId unwraps the nesting for ICdsWithMessageId.
 */
package de.torvatec.connected.lib.a4a.alexa.model

import com.sysalio.connected.car.BaseCarDataValue
import com.google.gson.annotations.SerializedName

data class IpaHello(
    @SerializedName("ipaThirdParty") val ipaThirdParty: IpaThirdParty
) : BaseCarDataValue(), ICdsWithMessageId {
    data class IpaThirdParty(
        @SerializedName("hello") val hello: Hello
    )
    data class Hello(
        @SerializedName("clientType") val clientType: String,
        @SerializedName("_msgId") val messageId: String,
        @SerializedName("metaInfo") val metaInfo: MetaInfo?
    )

    data class MetaInfo(
        @SerializedName("appVersion") val appVersion: String,
        @SerializedName("mainAppVersion") val mainAppVersion: String
    )

    override fun getMessageId(): String {
        return ipaThirdParty.hello.messageId
    }
}
