/*
 * Clears the slot manager's pending user slot id once a deactivation stream has terminated.
 */
package de.torvatec.connected.lib.smartaccess.activation

import io.reactivex.functions.Action

internal class DeactivateCleanup(private val deactivator: SlaveDeactivator) : Action {
    override fun run() {
        this.deactivator.slotManager.setPendingUserSlotId(null)
    }
}
