/*
 * Handles a successful slave deactivation: it updates the shared relays and yields the
 * revoke-success route for the slot.
 */
package de.torvatec.connected.lib.smartaccess.activation

import de.torvatec.connected.lib.smartaccess.route.SmartAccessRoute as Route2
import de.torvatec.connected.lib.smartaccess.route.SmartAccessState
import io.reactivex.functions.Function

internal class SlaveRemovedMapper(private val userSlotId: String, private val deactivator: SlaveDeactivator) : Function<Unit, SmartAccessState> {
    override fun apply(unit: Unit): SmartAccessState {
        return handleSlaveRemoved(unit)
    }

    internal fun handleSlaveRemoved(unit: Unit): SmartAccessState {
        // This clears the purchase flag that SlaveDeactivator set to true. It then pings the
        // invite-friend button relay with Unit.
        this.deactivator.slotManager.purchaseRelay.accept(false)
        this.deactivator.slotManager.inviteFriendButtonControlRelay.accept(Unit)
        // The route carries the slot id captured at construction, not one read again from the slot
        // manager.
        return Route2.RevokeSlaveInvitationSuccessRoute(this.userSlotId)
    }
}
