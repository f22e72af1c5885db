/*
 * Treats two playing items as equal when they share the same AudioItem instance and the same
 * contentId; the contentId check runs only once the identity test has passed.
 */
package de.torvatec.connected.lib.audio.control

import de.torvatec.connected.lib.audio.control.AudioPlayerEventReporter.PlayingItem
import io.reactivex.functions.BiPredicate

internal object PlayingItemSameContent : BiPredicate<PlayingItem, PlayingItem> {
    override fun test(t1: PlayingItem, t2: PlayingItem): Boolean {
        return t1.audioItem === t2.audioItem
                &&
                t1.audioItem.contentId == t2.audioItem.contentId
    }
}
