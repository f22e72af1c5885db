package de.torvatec.connected.lib.apis.avs.model

/**
 * A playback control the user used, for the voice service, with the stream and offset
 * (milliseconds) it applied to.
 */
data class PlaybackControllerEvent(
        val type: PlaybackCommand,
        val token: String?,
        val offset: Long?,
        val id: String?
)
