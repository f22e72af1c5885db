/*
 * Extracts the playingItem from a PlayerPlayingState, reversing PlayingStatusCombiner so that a
 * stream of combined states reduces back to the items alone.
 */
package de.torvatec.connected.lib.audio.control

import de.torvatec.connected.lib.audio.control.AudioPlayerEventReporter.PlayerPlayingState
import de.torvatec.connected.lib.audio.control.AudioPlayerEventReporter.PlayingItem
import io.reactivex.functions.Function

internal object PlayingItemSelector : Function<PlayerPlayingState, PlayingItem> {
    override fun apply(it: PlayerPlayingState): PlayingItem {
        return it.playingItem
    }
}
