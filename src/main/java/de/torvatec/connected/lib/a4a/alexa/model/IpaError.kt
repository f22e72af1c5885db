/*
 * Gson-mapped error message under ipaThirdParty that can carry an external error, tied to a
 * message id, an internal error naming its provider, or both. Each one is nullable and defaults to
 * null, so readers check which one is set before using it.
 */
package de.torvatec.connected.lib.a4a.alexa.model

import com.sysalio.connected.car.BaseCarDataValue
import com.google.gson.annotations.SerializedName

data class IpaError(
    @SerializedName("ipaThirdParty")
    val ipaThirdParty: IpaThirdParty
) : BaseCarDataValue() {

    data class IpaThirdParty(
        @SerializedName("externalError")
        val externalError: ExternalError? = null,

        @SerializedName("internalError")
        val internalError: InternalError? = null
    )

    data class InternalError(
        @SerializedName("type")
        val type: String,

        @SerializedName("playErrorAudioMsg")
        val playErrorAudioMsg: Boolean,

        @SerializedName("provider")
        val provider: String
    )

    /**
     * IpaError does not implement ICdsWithMessageId, and its message id lives only here, so it can
     * be read only when externalError is present.
     */
    data class ExternalError(
        @SerializedName("_msgId")
        val messageId: String,

        @SerializedName("type")
        val type: String? = null,
        @SerializedName("info")
        val info: ErrorInformation? = null
    )

    enum class ErrorType {
        VOLUME_LOW,
        VOLUME_VERY_LOW,
        BLUETOOTH_REQUIRED
    }
    
    /**
     * Open so that subtypes such as DeviceErrorInformation can attach extra details, like a device
     * name, under info.
     */
    open class ErrorInformation

    data class DeviceErrorInformation(
        @SerializedName("deviceName")
        val deviceName: String
    ) : ErrorInformation()
}
