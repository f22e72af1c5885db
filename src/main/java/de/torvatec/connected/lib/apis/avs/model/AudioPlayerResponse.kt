package de.torvatec.connected.lib.apis.avs.model

/**
 * The answer of the voice service to a forwarded event: the directives that follow from it.
 */
data class AudioPlayerResponse(val directives: List<AvsDirective>? = null)
