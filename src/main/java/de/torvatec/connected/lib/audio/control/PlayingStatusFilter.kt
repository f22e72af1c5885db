/*
 * Keeps a combined player state only when the player is PLAYING, so PAUSED, BUFFER_UNDERRUN and
 * every other state are dropped.
 */
package de.torvatec.connected.lib.audio.control

import de.torvatec.connected.lib.audio.playback.PlayerState
import de.torvatec.connected.lib.audio.control.AudioPlayerEventReporter.PlayerPlayingState
import io.reactivex.functions.Predicate

internal object PlayingStatusFilter : Predicate<PlayerPlayingState> {
    override fun test(it: PlayerPlayingState): Boolean {
        return it.playerState == PlayerState.PLAYING
    }
}
