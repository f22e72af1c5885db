/*
 * Turns any error from uninstalling the applet into a debug error event with a fixed message
 * resource.
 */
package de.torvatec.connected.lib.bender.debug

import de.torvatec.connected.lib.R
import de.torvatec.connected.lib.bender.routes.DebugEvent

internal object UninstallErrorMapper : io.reactivex.functions.Function<Throwable, DebugEvent> {

    override fun apply(it: Throwable) = mapUninstallError(it)

    /**
     * The throwable is ignored, so its message is not shown.
     */
    private fun mapUninstallError(it: Throwable): DebugEvent.DebugSmartAccessError {
        return DebugEvent.DebugSmartAccessError(
                R.string.debug_smart_access_uninstall_applet_failed)
    }
}
