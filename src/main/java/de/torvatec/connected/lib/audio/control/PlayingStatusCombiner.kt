/*
 * Combines a playing item with a PlayerState into a PlayerPlayingState that PlayingStatusFilter
 * can test; the constructor takes the state first, the reverse of this function's parameter order.
 */
package de.torvatec.connected.lib.audio.control

import de.torvatec.connected.lib.audio.playback.PlayerState
import de.torvatec.connected.lib.audio.control.AudioPlayerEventReporter.PlayerPlayingState
import de.torvatec.connected.lib.audio.control.AudioPlayerEventReporter.PlayingItem
import io.reactivex.functions.BiFunction

internal object PlayingStatusCombiner : BiFunction<PlayingItem, PlayerState, PlayerPlayingState> {
    override fun apply(playingItem: PlayingItem, state: PlayerState): PlayerPlayingState {
        return PlayerPlayingState(state, playingItem)
    }
}
