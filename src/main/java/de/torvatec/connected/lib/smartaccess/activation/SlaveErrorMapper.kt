/*
 * Wraps a throwable from a slave-slot stream in a SmartAccessErrorState so it can be emitted as a
 * state.
 */
package de.torvatec.connected.lib.smartaccess.activation

import de.torvatec.connected.lib.smartaccess.route.SmartAccessState
import io.reactivex.functions.Function

internal object SlaveErrorMapper : Function<Throwable, SmartAccessState.SmartAccessErrorState> {

    override fun apply(throwable: Throwable): SmartAccessState.SmartAccessErrorState {
        return toErrorState(throwable)
    }

    /**
     * The throwable is kept as the state's cause, with no filtering by type.
     */
    internal fun toErrorState(throwable: Throwable): SmartAccessState.SmartAccessErrorState {
        return SmartAccessState.SmartAccessErrorState(throwable)
    }
}
