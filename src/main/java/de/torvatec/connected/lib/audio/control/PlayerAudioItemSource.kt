/*
 * Maps an AudioPlayer to its stream of queue commands, so a flatMap over a player source yields
 * QueueCommand events that ClearQueueFilter can narrow.
 */
package de.torvatec.connected.lib.audio.control

import de.torvatec.connected.lib.audio.playback.QueueCommand
import de.torvatec.connected.lib.audio.player.AudioPlayer
import io.reactivex.Observable
import io.reactivex.functions.Function

internal object PlayerAudioItemSource : Function<AudioPlayer, Observable<QueueCommand>> {
    override fun apply(it: AudioPlayer): Observable<QueueCommand> {
        return it.observeQueueCommands()
    }
}
