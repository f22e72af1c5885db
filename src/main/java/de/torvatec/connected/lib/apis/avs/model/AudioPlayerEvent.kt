package de.torvatec.connected.lib.apis.avs.model

import de.torvatec.connected.lib.apis.avs.model.AvsDirective.AvsDirectiveName

/**
 * An audio player event for the voice service: what happened to which stream at which offset
 * (milliseconds), with the error of a failed playback, the length of a stutter and the directive
 * that stopped it.
 */
data class AudioPlayerEvent(
        val type: EventType,
        val token: String? = null,
        val error: MediaErrorType? = null,
        val offsetMillis: Long? = null,
        val stutterDuration: Long? = null,
        val trigger: AvsDirectiveName? = null,
        val id: String? = null
)
