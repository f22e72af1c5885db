package de.torvatec.connected.lib.audio.control

import de.torvatec.connected.lib.apis.avs.model.AudioItem

internal class SeekRangeCheck(private val audioItem: AudioItem) : (Long, Long) -> Boolean {
    // true when the position is past the item's offset and not ahead of the buffered position
    override fun invoke(playingMs: Long, bufferedMs: Long): Boolean {
        // Both bounds are inclusive: playing exactly at the offset or exactly at the buffered
        // position counts as in range.
        return playingMs >= audioItem.offsetMillis && bufferedMs >= playingMs
    }
}
