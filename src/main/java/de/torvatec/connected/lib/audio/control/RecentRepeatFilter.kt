/*
 * Passes a playing item only when its total length is known, the item is fully buffered and no
 * more than 60000 ms remain; a null totalMs fails before the non-null assertion is reached.
 */
package de.torvatec.connected.lib.audio.control

import de.torvatec.connected.lib.audio.control.AudioPlayerEventReporter.PlayingItem
import io.reactivex.functions.Predicate

internal object RecentRepeatFilter : Predicate<PlayingItem> {
    // fully buffered and at most sixty seconds before the end
    override fun test(it: PlayingItem): Boolean {
        return (it.playerPosition.totalMs != null
                &&
                it.playerPosition.totalMs == it.playerPosition.bufferedPositionMs)

                &&
                it.playerPosition.totalMs!! - it.playerPosition.playingMs <= 60 * 1000L
    }
}
