/*
 * Passes only the NEXT and PREVIOUS transport controls and drops every other TransportControl
 * value.
 */
package de.torvatec.connected.lib.audio.control

import de.torvatec.connected.lib.audio.playback.TransportControl
import io.reactivex.functions.Predicate

internal object SkipActionFilter : Predicate<TransportControl> {
    override fun test(it: TransportControl): Boolean {
        return it in listOf(TransportControl.NEXT, TransportControl.PREVIOUS)
    }
}
