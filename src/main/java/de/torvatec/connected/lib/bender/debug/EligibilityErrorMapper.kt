/*
 * RxJava mapping function that replaces any error from the eligibility check with a debug error
 * event holding a fixed string resource.
 */
package de.torvatec.connected.lib.bender.debug

import de.torvatec.connected.lib.R
import de.torvatec.connected.lib.bender.routes.DebugEvent

internal object EligibilityErrorMapper : io.reactivex.functions.Function<Throwable, DebugEvent> {

    override fun apply(it: Throwable) = mapEligibilityError(it)

    /**
     * The throwable's message is dropped, so only the fixed text is shown.
     */
    private fun mapEligibilityError(it: Throwable): DebugEvent.DebugSmartAccessError {
        return DebugEvent.DebugSmartAccessError(R.string.debug_smart_access_eligibility_check_failed)
    }
}
