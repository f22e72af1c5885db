/*
 * Converts a throwable into a SmartAccessErrorState, so a failure can be emitted as an ordinary
 * state.
 */
package de.torvatec.connected.lib.smartaccess.activation

import de.torvatec.connected.lib.smartaccess.route.SmartAccessState
import io.reactivex.functions.Function

internal object MasterErrorMapper : Function<Throwable, SmartAccessState.SmartAccessErrorState> {

    override fun apply(throwable: Throwable): SmartAccessState.SmartAccessErrorState {
        return toErrorState(throwable)
    }

    /**
     * A new error state is built on each call, and the cause is stored unchanged.
     */
    internal fun toErrorState(throwable: Throwable): SmartAccessState.SmartAccessErrorState {
        return SmartAccessState.SmartAccessErrorState(throwable)
    }
}
