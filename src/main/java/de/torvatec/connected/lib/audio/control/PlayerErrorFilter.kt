/*
 * Decides which combined errors pass: an error at PLAYING_STREAM always passes, while one raised
 * at FETCHING_DIRECTIVES passes only if the player state was PLAYING, BUFFER_UNDERRUN or PAUSED;
 * failures at any other point are dropped.
 */
package de.torvatec.connected.lib.audio.control

import de.torvatec.connected.lib.audio.playback.PlayerState
import de.torvatec.connected.lib.audio.player.PlaybackError
import de.torvatec.connected.lib.audio.control.AudioPlayerEventReporter.PlaybackError as ContentError
import io.reactivex.functions.Predicate

internal object PlayerErrorFilter : Predicate<ContentError> {
    override fun test(it: ContentError): Boolean {
        return it.playerError.failurePoint == PlaybackError.FailurePoint.PLAYING_STREAM
                ||
                (it.playerError.failurePoint == PlaybackError.FailurePoint.FETCHING_DIRECTIVES &&
                        it.playerError.state in listOf(PlayerState.PLAYING, PlayerState.BUFFER_UNDERRUN, PlayerState.PAUSED)
                        )
    }
}
