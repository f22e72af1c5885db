/*
 * Builds the outgoing hello message as a nested model and turns it into JSON with Gson. Fields are
 * written under their SerializedName keys, e.g. msgId becomes _msgId under carcloud.hello.
 */
package de.torvatec.connected.lib.a4a.carcloud.model.messages.outgoing.hello

import com.sysalio.connected.car.CarDataValue
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class JsOutHelloModel(
    @SerializedName("carcloud") val carcloud: Carcloud) :
    CarDataValue {

    //region data classes

    data class Carcloud(@SerializedName("hello") val hello: Hello)

    data class Hello(@SerializedName("_msgId") val msgId: String,
                     @SerializedName("clientType") val clientType: String,
                     @SerializedName("metaInfo") val metaInfo: MetaInfo)

    data class MetaInfo(
        @SerializedName("appVersion") val appVersion: String,
        @SerializedName("mainAppVersion") val mainAppVersion: String)

    //endregion

    override fun toJSON(): String {
        /**
         * A fresh Gson per call serializes the whole tree reflectively, so no serializer state is
         * shared between messages.
         */
        return Gson().toJson(this)
    }
}
