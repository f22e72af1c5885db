/*
 * Pairs a transport control with the item playing at that moment into a PlayerPlaybackAction,
 * serving as the combining function for an RxJava step that joins two streams.
 */
package de.torvatec.connected.lib.audio.control

import de.torvatec.connected.lib.audio.playback.TransportControl
import de.torvatec.connected.lib.audio.control.AudioPlayerEventReporter.PlayerPlaybackAction
import de.torvatec.connected.lib.audio.control.AudioPlayerEventReporter.PlayingItem
import io.reactivex.functions.BiFunction

internal object ActionItemCombiner : BiFunction<TransportControl, PlayingItem, PlayerPlaybackAction> {
    override fun apply(actionType: TransportControl, playerItem: PlayingItem): PlayerPlaybackAction {
        return PlayerPlaybackAction(actionType, playerItem)
    }
}
