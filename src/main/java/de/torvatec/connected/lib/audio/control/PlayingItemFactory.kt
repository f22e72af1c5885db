/*
 * Builds a PlayingItem from an audio item and a player position, as a plain Kotlin function type
 * that can be called directly or passed as a lambda.
 */
package de.torvatec.connected.lib.audio.control

import de.torvatec.connected.lib.apis.avs.model.AudioItem
import de.torvatec.connected.lib.audio.playback.PlayerPosition
import de.torvatec.connected.lib.audio.control.AudioPlayerEventReporter.PlayingItem

internal object PlayingItemFactory : (AudioItem, PlayerPosition) -> PlayingItem {
    override fun invoke(audioItem: AudioItem, playerPosition: PlayerPosition): PlayingItem {
        return PlayingItem(audioItem, playerPosition)
    }
}
