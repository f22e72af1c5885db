package de.torvatec.connected.lib.audio.control

import de.torvatec.connected.lib.audio.control.AudioPlayerEventReporter.TimedPlayerState
import io.reactivex.functions.BiFunction

internal object StateHistoryAccumulator : BiFunction<List<TimedPlayerState>, TimedPlayerState, List<TimedPlayerState>> {
    override fun apply(oldState: List<TimedPlayerState>, newState: TimedPlayerState): List<TimedPlayerState> {
        // take keeps the first two, so once two are held, later states are discarded rather than
        // replacing the older entry.
        return oldState
                .plus(listOf(newState))
                .take(2)
    }
}
