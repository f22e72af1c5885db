/*
 * Treats two playing items as equal only when they hold the same AudioItem instance, so a
 * distinctUntilChanged step using it ignores position changes.
 */
package de.torvatec.connected.lib.audio.control

import de.torvatec.connected.lib.audio.control.AudioPlayerEventReporter.PlayingItem
import io.reactivex.functions.BiPredicate

internal object PlayingItemIdentity : BiPredicate<PlayingItem, PlayingItem> {
    override fun test(prevItem: PlayingItem, nextItem: PlayingItem): Boolean {
        return prevItem.audioItem === nextItem.audioItem
    }
}
