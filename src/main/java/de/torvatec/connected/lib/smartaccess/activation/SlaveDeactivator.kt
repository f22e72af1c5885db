/*
 * Deactivates the pending slave user slot by calling the access service, then maps the outcome to
 * a state. While the call runs, purchaseRelay is true. SlaveRemovedMapper or DeactivateErrorMapper
 * sets it back to false, and DeactivateCleanup then clears the pending slot id.
 */
package de.torvatec.connected.lib.smartaccess.activation

import de.torvatec.connected.lib.smartaccess.route.SmartAccessState
import io.reactivex.Observable
import io.reactivex.functions.Function

internal class SlaveDeactivator(val slotManager: SlotManager) : Function<Unit, Observable<out SmartAccessState>> {

    override fun apply(unit: Unit): Observable<out SmartAccessState> {
        return deactivateSlaveSlot(unit)
    }

    fun deactivateSlaveSlot(unit: Unit): Observable<out SmartAccessState> {
        // The id is copied to a local so the null check smart-casts it for the service call.
        val userSlotId = slotManager.pendingUserSlotId
        if (userSlotId == null) {
            // With no pending id, one error state is emitted and no service call is made.
            return Observable.just(SmartAccessState.SmartAccessErrorState(IllegalStateException("UserSlotId must not be null")))
        } else {
            this.slotManager.purchaseRelay.accept(true)
            // toSingleDefault turns the Completable's completion into exactly one Unit, which the
            // map step needs to produce the success route.
            return this.slotManager.accessService.setKeyEnabled(userSlotId, true).toSingleDefault(Unit).toObservable()
                    .map(SlaveRemovedMapper(userSlotId, this))
                    .onErrorReturn(DeactivateErrorMapper(this))
                    .doOnTerminate(DeactivateCleanup(this))
        }
    }
}
