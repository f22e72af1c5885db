/*
 * Models one audio player directive: the name says what to do, the play behavior how it affects
 * the queue, and the item and metadata what to play or show; only the name has no default.
 */
package de.torvatec.connected.lib.apis.avs.model

/**
 * A directive of the voice service to the audio player: what to play, stop or clear, and the
 * track's metadata.
 */
data class AvsDirective(
        val name: AvsDirectiveName?,
        val playBehavior: PlayBehavior? = null,
        val audioItem: AudioItem? = null,
        val metadata: AudioMetadata? = null
) {
    enum class AvsDirectiveName {
        PLAY,
        STOP,
        CLEAR_QUEUE,
        RENDER_PLAYER_INFO
    }

    enum class PlayBehavior {
        REPLACE_ALL,
        ENQUEUE,
        REPLACE_ENQUEUED,
        CLEAR_ALL,
        CLEAR_ENQUEUED
    }
}
