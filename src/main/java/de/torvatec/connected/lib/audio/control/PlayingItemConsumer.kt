/*
 * Acts as a subscriber callback with an empty body, so subscribing with it only keeps the upstream
 * chain running.
 */
package de.torvatec.connected.lib.audio.control

import de.torvatec.connected.lib.audio.control.AudioPlayerEventReporter.PlayingItem
import io.reactivex.functions.Consumer

internal object PlayingItemConsumer : Consumer<PlayingItem> {
    // ignores the emitted item
    override fun accept(playingItem: PlayingItem) {}
}
