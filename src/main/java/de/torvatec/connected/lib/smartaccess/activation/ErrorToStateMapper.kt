/*
 * Wraps any throwable in a SmartAccessErrorState, which fits onErrorReturn so a failure becomes
 * one emitted state.
 */
package de.torvatec.connected.lib.smartaccess.activation

import de.torvatec.connected.lib.smartaccess.route.SmartAccessState
import io.reactivex.functions.Function

internal object ErrorToStateMapper : Function<Throwable, SmartAccessState.SmartAccessErrorState> {

    override fun apply(throwable: Throwable): SmartAccessState.SmartAccessErrorState {
        return toErrorState(throwable)
    }

    /**
     * A new state object is built on every call and carries the throwable unchanged.
     */
    internal fun toErrorState(throwable: Throwable): SmartAccessState.SmartAccessErrorState {
        return SmartAccessState.SmartAccessErrorState(throwable)
    }
}
