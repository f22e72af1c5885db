/*
 * Lets through only the CLEAR_QUEUE_COMMAND queue command and drops every other QueueCommand
 * value.
 */
package de.torvatec.connected.lib.audio.control

import de.torvatec.connected.lib.audio.playback.QueueCommand
import io.reactivex.functions.Predicate

internal object ClearQueueFilter : Predicate<QueueCommand> {
    override fun test(it: QueueCommand): Boolean {
        return it == QueueCommand.CLEAR_QUEUE_COMMAND
    }
}
