package de.torvatec.connected.lib.bender.debug

import de.torvatec.connected.lib.bender.routes.DebugEvent

internal object ResetPermissionResultMapper : io.a.d.g<Boolean, DebugEvent> {

    override fun apply(it: Boolean) = mapResetPermission(it)

    /**
     * The flag is ignored; success always triggers a refresh.
     */
    private fun mapResetPermission(it: Boolean): DebugEvent {
        return DebugEvent.RefreshingEvent
    }
}
