/*
 * Turns a status-loading failure into a SmartAccessErrorState, which fits onErrorReturn in a state
 * stream.
 */
package de.torvatec.connected.lib.smartaccess.activation

import de.torvatec.connected.lib.smartaccess.route.SmartAccessState
import io.reactivex.functions.Function

internal object StatusErrorMapper : Function<Throwable, SmartAccessState.SmartAccessErrorState> {
    override fun apply(throwable: Throwable): SmartAccessState.SmartAccessErrorState {
        return toErrorState(throwable)

    }

    /**
     * Each call creates a fresh state that holds the throwable as given.
     */
    fun toErrorState(throwable: Throwable): SmartAccessState.SmartAccessErrorState {
        return SmartAccessState.SmartAccessErrorState(throwable)
    }
}
