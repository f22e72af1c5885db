/*
 * Stamps each StateChange with System.currentTimeMillis() at the moment it is mapped, giving the
 * TimedPlayerState entries that StateHistoryAccumulator keeps as a two-entry history.
 */
package de.torvatec.connected.lib.audio.control

import de.torvatec.connected.lib.audio.playback.StateChange
import de.torvatec.connected.lib.audio.control.AudioPlayerEventReporter.TimedPlayerState
import io.reactivex.functions.Function

internal object TimestampedPositionMapper : Function<StateChange, TimedPlayerState> {
    override fun apply(it: StateChange): TimedPlayerState {
        return TimedPlayerState(it, System.currentTimeMillis())
    }
}
