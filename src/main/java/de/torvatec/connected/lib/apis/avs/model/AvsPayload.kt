/*
 * Enumerates the controls that AudioMetadata lists as allowed for its track.
 */
package de.torvatec.connected.lib.apis.avs.model

/**
 * The playback controls that a track allows.
 */
enum class AvsPayload {
    PLAY_PAUSE,
    NEXT,
    PREVIOUS
}
