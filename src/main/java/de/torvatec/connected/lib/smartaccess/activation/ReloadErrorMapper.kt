/*
 * Converts a reload failure into a SmartAccessErrorState, which lets the stream emit it and keep
 * running.
 */
package de.torvatec.connected.lib.smartaccess.activation

import de.torvatec.connected.lib.smartaccess.route.SmartAccessState
import io.reactivex.functions.Function

internal object ReloadErrorMapper : Function<Throwable, SmartAccessState.SmartAccessErrorState> {

    override fun apply(throwable: Throwable): SmartAccessState.SmartAccessErrorState {
        return toErrorState(throwable)
    }

    /**
     * Each call wraps the given throwable in a new state object without changing it.
     */
    internal fun toErrorState(throwable: Throwable): SmartAccessState.SmartAccessErrorState {
        return SmartAccessState.SmartAccessErrorState(throwable)
    }
}
