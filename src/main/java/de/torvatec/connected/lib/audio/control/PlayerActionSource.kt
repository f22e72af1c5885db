/*
 * Maps a PlayerCommand to its playbackActionType, giving the TransportControl that
 * ActionItemCombiner pairs with the playing item.
 */
package de.torvatec.connected.lib.audio.control

import de.torvatec.connected.lib.audio.playback.TransportControl
import de.torvatec.connected.lib.audio.player.PlayerCommand
import io.reactivex.functions.Function

internal object PlayerActionSource : Function<PlayerCommand, TransportControl> {
    override fun apply(it: PlayerCommand): TransportControl {
        return it.playbackActionType
    }
}
