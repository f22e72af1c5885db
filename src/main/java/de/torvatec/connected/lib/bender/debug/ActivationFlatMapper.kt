package de.torvatec.connected.lib.bender.debug

import de.torvatec.connected.lib.bender.routes.DebugSmartAccessRoute
import de.torvatec.connected.lib.smartaccess.services.SmartAccessService
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Activates or deactivates Smart Access and maps the outcome to a debug route.
 */
internal class ActivationFlatMapper(
    private val smartAccessService: SmartAccessService
) : Function<Boolean, Observable<DebugSmartAccessRoute>> {

    /**
     * activate is passed straight to setExpressMode, so true enables and false disables. Each
     * result is then turned into a route by ActivationResultMapper.
     */
    override fun apply(activate: Boolean): Observable<DebugSmartAccessRoute> = smartAccessService
        .setExpressMode(activate)
        .toObservable()
        .map(ActivationResultMapper)
}
