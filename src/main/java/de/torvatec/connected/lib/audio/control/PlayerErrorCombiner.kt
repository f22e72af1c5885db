/*
 * Pairs a player PlaybackError with the item playing at that time into the reporter's own
 * PlaybackError type, imported as ContentError to keep the two same-named classes apart.
 */
package de.torvatec.connected.lib.audio.control

import de.torvatec.connected.lib.audio.player.PlaybackError
import de.torvatec.connected.lib.audio.control.AudioPlayerEventReporter.PlaybackError as ContentError
import de.torvatec.connected.lib.audio.control.AudioPlayerEventReporter.PlayingItem
import io.reactivex.functions.BiFunction

internal object PlayerErrorCombiner : BiFunction<PlaybackError, PlayingItem, ContentError> {
    override fun apply(playerError: PlaybackError, playingItem: PlayingItem): ContentError {
        return ContentError(playerError, playingItem)
    }
}
