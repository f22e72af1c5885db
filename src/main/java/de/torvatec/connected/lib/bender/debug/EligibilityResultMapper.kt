/*
 * Wraps each compatibility state in a device eligibility debug event, so a stream of states
 * becomes a stream of debug events.
 */
package de.torvatec.connected.lib.bender.debug

import de.torvatec.connected.lib.bender.routes.DebugEvent
import de.torvatec.connected.lib.smartaccess.model.CompatibilityState

internal object EligibilityResultMapper : io.reactivex.functions.Function<CompatibilityState, DebugEvent> {

    override fun apply(it: CompatibilityState) = mapEligibility(it)

    /**
     * The state is passed on unchanged.
     */
    private fun mapEligibility(it: CompatibilityState): DebugEvent {
        return DebugEvent.DeviceEligibility(it)
    }
}
