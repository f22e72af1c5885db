/*
 * Converts a failed slot compatibility check into a SmartAccessErrorState, so the error reaches
 * subscribers as a state.
 */
package de.torvatec.connected.lib.smartaccess.activation

import de.torvatec.connected.lib.smartaccess.route.SmartAccessState
import io.reactivex.functions.Function

internal object SlotCompatErrorMapper : Function<Throwable, SmartAccessState.SmartAccessErrorState> {

    override fun apply(throwable: Throwable): SmartAccessState.SmartAccessErrorState {
        return toErrorState(throwable)
    }

    /**
     * A new error state is built on each call, and the cause is kept unchanged.
     */
    internal fun toErrorState(throwable: Throwable): SmartAccessState.SmartAccessErrorState {
        return SmartAccessState.SmartAccessErrorState(throwable)
    }
}
