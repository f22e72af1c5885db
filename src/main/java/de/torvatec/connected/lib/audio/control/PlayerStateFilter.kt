/*
 * Passes a PlayerCommand only when its trigger reports isUserInitiated and drops all others.
 */
package de.torvatec.connected.lib.audio.control

import de.torvatec.connected.lib.audio.player.PlayerCommand
import io.reactivex.functions.Predicate

internal object PlayerStateFilter : Predicate<PlayerCommand> {
    override fun test(it: PlayerCommand): Boolean {
        return it.trigger.isUserInitiated
    }
}
