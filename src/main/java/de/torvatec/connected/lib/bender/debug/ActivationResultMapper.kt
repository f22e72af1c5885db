/*
 * Turns the Boolean outcome of a Smart Access activation command into a route: true dismisses, and
 * false (the else branch) yields the secure-element-command-failed error route.
 */
package de.torvatec.connected.lib.bender.debug

import de.torvatec.connected.lib.ResourceIds
import de.torvatec.connected.lib.bender.routes.DebugSmartAccessRoute
import io.reactivex.functions.Function

internal object ActivationResultMapper : Function<Boolean, DebugSmartAccessRoute> {

    override fun apply(successful: Boolean): DebugSmartAccessRoute = when (successful) {
        true -> DebugSmartAccessRoute.DismissedEvent
        else -> DebugSmartAccessRoute.DebugSmartAccessError(
            ResourceIds.StringResources.debug_smart_access_secure_element_command_failed)
    }
}
