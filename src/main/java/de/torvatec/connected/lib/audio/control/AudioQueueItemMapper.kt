/*
 * Serves as an identity RxJava mapping for lists of AudioPlayerEvent, so a map step using it
 * leaves the elements and their order as they were.
 */
package de.torvatec.connected.lib.audio.control

import de.torvatec.connected.lib.apis.avs.model.AudioPlayerEvent
import io.reactivex.functions.Function

internal object AudioQueueItemMapper : Function<List<AudioPlayerEvent>, List<AudioPlayerEvent>> {
    // passes the list through unchanged
    override fun apply(it: List<AudioPlayerEvent>): List<AudioPlayerEvent> {
        return it
    }
}
