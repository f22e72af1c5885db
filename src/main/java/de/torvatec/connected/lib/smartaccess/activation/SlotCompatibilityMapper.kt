/*
 * Chooses the next screen from a device compatibility result for the slot id given at
 * construction.
 */
package de.torvatec.connected.lib.smartaccess.activation

import de.torvatec.connected.lib.smartaccess.model.CompatibilityState
import de.torvatec.connected.lib.smartaccess.route.SmartAccessRoute as Route2
import de.torvatec.connected.lib.smartaccess.route.SmartAccessState
import io.reactivex.functions.Function

internal class SlotCompatibilityMapper(private val userSlotId: String) : Function<CompatibilityState, SmartAccessState> {

    override fun apply(isCompatible: CompatibilityState): SmartAccessState {
        return toSlotResult(isCompatible)
    }

    internal fun toSlotResult(isCompatible: CompatibilityState): SmartAccessState {
        // Only COMPATIBLE leads to the TAN screen route with the slot id. Every other
        // CompatibilityState value goes to the not-compatible route. That route carries the exact
        // state, so the screen can tell the reasons apart.
        return if (isCompatible == CompatibilityState.COMPATIBLE)
            Route2.OpenSendTanScreenRoute(userSlotId)
        else
            Route2.ShowDeviceNotCompatibleScreenRoute(isCompatible)
    }
}
