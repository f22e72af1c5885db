/*
 * Classifies why playback failed, as carried in the error field of an audio player event.
 */
package de.torvatec.connected.lib.apis.avs.model

/**
 * The kind of error of a failed playback.
 */
enum class MediaErrorType {
    MEDIA_ERROR_UNKNOWN,
    MEDIA_ERROR_INVALID_REQUEST,
    MEDIA_ERROR_SERVICE_UNAVAILABLE,
    MEDIA_ERROR_INTERNAL_SERVER_ERROR,
    MEDIA_ERROR_INTERNAL_DEVICE_ERROR
}
