/*
 * Maps an AudioPlayer to its StateChange stream, which TimestampedPositionMapper turns into
 * TimedPlayerState entries stamped with the wall-clock time.
 */
package de.torvatec.connected.lib.audio.control

import de.torvatec.connected.lib.audio.playback.StateChange
import de.torvatec.connected.lib.audio.player.AudioPlayer
import io.reactivex.Observable
import io.reactivex.functions.Function

internal object PositionSource : Function<AudioPlayer, Observable<StateChange>> {
    override fun apply(it: AudioPlayer): Observable<StateChange> {
        return it.observeStateWithTrigger()
    }
}
