/*
 * Turns a failed slave deactivation into an error state, so the stream ends normally instead of
 * erroring.
 */
package de.torvatec.connected.lib.smartaccess.activation

import de.torvatec.connected.lib.smartaccess.route.SmartAccessState
import io.reactivex.functions.Function

internal class DeactivateErrorMapper(private val deactivator: SlaveDeactivator) : Function<Throwable, SmartAccessState.SmartAccessErrorState> {
    override fun apply(error: Throwable): SmartAccessState.SmartAccessErrorState {
        return handleDeactivateError(error)
    }

    internal fun handleDeactivateError(error: Throwable): SmartAccessState.SmartAccessErrorState {
        // Resets the purchase flag that SlaveDeactivator set to true before calling the service,
        // then logs the cause.
        this.deactivator.slotManager.purchaseRelay.accept(false)
        this.deactivator.slotManager.logger.error("Error while deactivating slave slot", error)
        return SmartAccessState.SmartAccessErrorState(error)
    }
}
