/*
 * Maps a CDS entertainmentStatus message onto nested types through Gson: the top value holds
 * statusAvailableSources, which holds the activated source as an enum. Each enum constant's
 * SerializedName gives the JSON string Gson matches when reading and writes when serializing. So a
 * constant's Kotlin name can be renamed without touching the JSON, but changing an annotation
 * string changes which payloads are recognised.
 */
package de.torvatec.connected.lib.a4a.alexa.model

import com.sysalio.connected.car.BaseCarDataValue
import com.google.gson.annotations.SerializedName

/**
 * Model class representing CDS entertainmentStatus.
 *
 */
data class EntertainmentStatus(
    @SerializedName("statusAvailableSources")
    val statusAvailableSources: StatusAvailableSources) : BaseCarDataValue() {

    /**
     * Holds the single source named under the activateSource key.
     */
    data class StatusAvailableSources(
        @SerializedName("activateSource")
        val activateSource: EntertainmentSource)

    /**
     * Gson reads a JSON string that matches none of these annotation strings as null rather than
     * as a constant.
     */
    enum class EntertainmentSource {
        /**
         * For example, "CDevA4AMedia" in the payload becomes A4A_MEDIA, and A4A_MEDIA is written
         * back out as "CDevA4AMedia".
         */
        @SerializedName("CDevA4AMedia")
        A4A_MEDIA,
        @SerializedName("CDevDrive")
        DRIVE,
        @SerializedName("CDevDriveHU")
        DRIVE_HU,
        @SerializedName("CDevDriveMMC")
        DRIVE_MMC,
        @SerializedName("CDevDriveRSE")
        DRIVE_RSE,
        @SerializedName("CDevExternalAUX")
        EXTERNAL_AUX,
        @SerializedName("CDevExternalBluetooth")
        EXTERNAL_BLUETOOTH,
        @SerializedName("CDevExternalHDMI")
        EXTERNAL_HDMI,
        @SerializedName("CDevExternalMiracastHU")
        EXTERNAL_MIRACAST_HU,
        @SerializedName("CDevExternalMiracastRSE")
        EXTERNAL_MIRACAST_RSE,
        @SerializedName("CDevExternalSnapIn")
        EXTERNAL_SNAP_IN,
        @SerializedName("CDevExternalUSB")
        EXTERNAL_USB,
        @SerializedName("CDevExternalUSB3")
        EXTERNAL_USB3,
        @SerializedName("CDevExternalUSBFond")
        EXTERNAL_USB_FOND,
        @SerializedName("CDevMusicCollectionFondLeft")
        MUSIC_COLLECTION_FOND_LEFT,
        @SerializedName("CDevMusicCollectionFondRight")
        MUSIC_COLLECTION_FOND_RIGHT,
        @SerializedName("CDevMusicCollectionHU")
        MUSIC_COLLECTION_HU,
        @SerializedName("CDevOnlineEntertainmentDownload")
        ONLINE_ENTERTAINMENT_DOWNLOAD,
        @SerializedName("CDevOnlineEntertainmentStreaming")
        ONLINE_ENTERTAINMENT_STREAMING,
        @SerializedName("CDevTunerAmFm")
        TUNER_AM_FM,
        @SerializedName("CDevTunerDABDMB")
        TUNER_DABDMB,
        @SerializedName("CDevTunerDABSlideShow")
        TUNER_DAB_SLIDE_SHOW,
        @SerializedName("CDevTunerSDARS")
        TUNER_SDARS,
        @SerializedName("CDevTV")
        TV
    }
}
