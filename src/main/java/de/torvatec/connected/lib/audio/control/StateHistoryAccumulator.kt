package de.torvatec.connected.lib.audio.control

import de.torvatec.connected.lib.audio.control.AudioPlayerEventReporter.TimedPlayerState
import io.reactivex.functions.BiFunction

internal object StateHistoryAccumulator : BiFunction<List<TimedPlayerState>, TimedPlayerState, List<TimedPlayerState>> {
    override fun apply(oldState: List<TimedPlayerState>, newState: TimedPlayerState): List<TimedPlayerState> {
        // takeLast keeps the latest two, so once two are held, each new state replaces the
        // older entry.
        return oldState
                .plus(listOf(newState))
                .takeLast(2)
    }
}
