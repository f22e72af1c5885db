/*
 * For each Unit signal, asks the service to enable the key and returns an Observable that emits
 * one debug event.
 */
package de.torvatec.connected.lib.bender.debug

import de.torvatec.connected.lib.bender.routes.DebugEvent
import de.torvatec.connected.lib.smartaccess.services.SmartAccessService

internal class ResetPermissionFunction(
        private val service: SmartAccessService
) : io.reactivex.functions.Function<Unit, io.reactivex.Observable<DebugEvent>> {

    override fun apply(it: Unit) = resetPermission(it)

    private fun resetPermission(it: Unit): io.reactivex.Observable<DebugEvent> {
        // The Completable's completion becomes true for the result mapper, and onErrorReturn turns
        // a failure into an error event, so the Observable does not terminate with an error.
        return service.enableKey()
                .toSingleDefault(true)
                .toObservable()
                .map(ResetPermissionResultMapper)
                .onErrorReturn(ResetPermissionErrorMapper)
    }
}
