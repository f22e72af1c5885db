/*
 * Tracks playback progress in whole intervals, using the item's durationMs as the interval length.
 * As an accumulator it carries lastReportedInterval forward while the same item keeps playing, and
 * it resets that value when a different item arrives. The result's flag is true only on the step
 * where the interval advances, and ReadyItemFilter passes the item on that step.
 */
package de.torvatec.connected.lib.audio.control

import de.torvatec.connected.lib.audio.control.AudioPlayerEventReporter.PlayingItem
import de.torvatec.connected.lib.audio.control.AudioPlayerEventReporter.ReportablePlayingItem
import io.reactivex.functions.BiFunction

internal object ProgressCalculator : BiFunction<ReportablePlayingItem, PlayingItem, ReportablePlayingItem> {
    override fun apply(previousPlayingItem: ReportablePlayingItem, currentPlayingItem: PlayingItem): ReportablePlayingItem {
        // same item: the reported interval advances once a full interval has been played since the last one
        if (previousPlayingItem.audioItem != null && previousPlayingItem.audioItem == currentPlayingItem.audioItem) {

            val audioItem = currentPlayingItem.audioItem
            val playerPosition = currentPlayingItem.playerPosition
            var timeInMilliseconds = previousPlayingItem.lastReportedInterval

            // With durationMs 30000 and lastReportedInterval 60000, a position of 89000 keeps
            // 60000, while 90500 moves the interval to 90500; if durationMs is null or zero, the
            // interval never moves.
            if (audioItem.durationMs != null && audioItem.durationMs!! > 0
                    && playerPosition.playingMs - previousPlayingItem.lastReportedInterval >= audioItem.durationMs!!) {

                timeInMilliseconds = playerPosition.playingMs
            }

            return ReportablePlayingItem(
                    audioItem,
                    playerPosition,
                    timeInMilliseconds,
                    timeInMilliseconds != previousPlayingItem.lastReportedInterval
            )
        }
        // new item: start from the offset rounded down to a whole interval
        val lastInterval = if (currentPlayingItem.audioItem.durationMs != null && currentPlayingItem.audioItem.durationMs!! > 0) {
            ((currentPlayingItem.audioItem.offsetMillis / currentPlayingItem.audioItem.durationMs!!) * currentPlayingItem.audioItem.durationMs!!)
        } else {
            // A null or non-positive durationMs starts the interval at 0, and the guard keeps the
            // division from running with a zero divisor; otherwise an offset of 75000 with a
            // duration of 30000 starts at 60000.
            0L
        }
        return ReportablePlayingItem(
                currentPlayingItem.audioItem,
                currentPlayingItem.playerPosition,
                lastInterval,
                false
        )
    }
}
