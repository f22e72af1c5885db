/*
 * Maps an AudioPlayer to its observable PlayerState stream, the states that PlayingStatusCombiner
 * pairs with the current playing item.
 */
package de.torvatec.connected.lib.audio.control

import de.torvatec.connected.lib.audio.playback.PlayerState
import de.torvatec.connected.lib.audio.player.AudioPlayer
import io.reactivex.Observable
import io.reactivex.functions.Function

internal object PlayerStateSource : Function<AudioPlayer, Observable<PlayerState>> {
    override fun apply(it: AudioPlayer): Observable<PlayerState> {
        return it.observeState()
    }
}
