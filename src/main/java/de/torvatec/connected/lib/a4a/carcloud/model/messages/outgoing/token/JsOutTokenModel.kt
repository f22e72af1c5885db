/*
 * Builds the token message: toJSON uses Gson to serialize a carcloud object holding
 * omcAuthenticationInfo with token, userId and _msgId.
 */
package de.torvatec.connected.lib.a4a.carcloud.model.messages.outgoing.token

import com.sysalio.connected.car.CarDataValue
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class JsOutTokenModel(@SerializedName("carcloud")
                      val carcloud: JsOutTokenModel.Carcloud) : CarDataValue {

    override fun toJSON(): String {
        return Gson().toJson(this)
    }

    data class Carcloud(
            @SerializedName("omcAuthenticationInfo") val omcAuthenticationInfo:
            JsOutTokenModel.OmcAuthenticationInfo
    )


    /**
     * token defaults to null, and a default Gson omits null fields, so a message built without a
     * token has no token key.
     */
    data class OmcAuthenticationInfo(
            @SerializedName("token") val token: String? = null,
            @SerializedName("userId") val userId: String,
            @SerializedName("_msgId") val msgId: String)

}
