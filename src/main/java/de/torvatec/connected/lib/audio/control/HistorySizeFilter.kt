/*
 * Passes a state history only when it holds exactly two entries, so a single-entry list from
 * StateHistoryAccumulator is held back.
 */
package de.torvatec.connected.lib.audio.control

import de.torvatec.connected.lib.audio.control.AudioPlayerEventReporter.TimedPlayerState
import io.reactivex.functions.Predicate

internal object HistorySizeFilter : Predicate<List<TimedPlayerState>> {
    override fun test(states: List<TimedPlayerState>): Boolean {
        return states.size == 2
    }
}
