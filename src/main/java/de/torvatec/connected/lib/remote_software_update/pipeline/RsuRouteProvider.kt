/*
 * Exposes the route for the active vehicle's remote software update as a stream. Readiness from
 * the interactor drives it: while not ready, the stream emits the prepare route, and once ready it
 * switches to the route sources, which map each update state from the interactor to a route. The
 * sources are built during construction, so the vehicle's VIN must be known when the provider is
 * created.
 */
package de.torvatec.connected.lib.remote_software_update.pipeline

import de.torvatec.connected.lib.common.extensions.observeOnMain
import de.torvatec.connected.lib.remote_software_update.model.RsuUpdateState
import de.torvatec.connected.lib.remote_software_update.d.InformationRoute as RsuConnectRoute
import de.torvatec.connected.lib.remote_software_update.services.RsuInteractor
import de.torvatec.connected.lib.vehicle.info.Vehicle
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * This Class provides the remote software update route for the
 * active vehicle.
 *
 * @param rsuInteractor [RsuInteractor]
 * @param activeVehicle [Vehicle]
 */
class RsuRouteProvider(private val rsuInteractor: RsuInteractor,
                       private val activeVehicle: Vehicle?) : RsuStateSource {

    override fun observeState(): Observable<RsuConnectRoute> = route

    // all sources of the current rsu route
    private val routeSources = listOf(createInitialRoute())

    // merges all route sources once the interactor is ready,
    // otherwise emits the prepare route.
    private val route = rsuInteractor
            .observeReady()
            .observeOnMain()
            .switchMap({ isReady ->
                if (isReady) {
                    Observable.merge(routeSources)
                            .observeOnMain()
                } else {
                    // switchMap drops the merged sources whenever readiness changes, so a later
                    // false falls back to this single prepare route.
                    Observable.just(RsuConnectRoute.PrepareRoute.INSTANCE as RsuConnectRoute)
                }

            })

    private fun createInitialRoute(): Observable<RsuConnectRoute> {
        val vin = activeVehicle?.vin
        // Runs while the object is constructed, through the routeSources initializer, so a missing
        // vehicle or VIN makes the constructor throw.
        require(vin != null) { "Active vehicle needed, but is null." }
        return rsuInteractor
                .observeRsuInfo(vin)
                .map(RsuRouteMapper)

    }

    private object RsuRouteMapper : Function<RsuUpdateState, RsuConnectRoute> {
        /**
         * Three states lead to the ready route; any state not listed throws inside map, which
         * RxJava turns into an error on the route stream.
         */
        override fun apply(rsuInfo: RsuUpdateState) = when (rsuInfo) {
            is RsuUpdateState.RsuUpdateInformation -> RsuConnectRoute.UpdateInformationRoute(
                    rsuInfo)
            is RsuUpdateState.NoRsuUpgradeAvailable,
            is RsuUpdateState.RsuInitialState -> RsuConnectRoute.ReadyRoute.INSTANCE
            is RsuUpdateState.RsuOtaUpgrade -> RsuConnectRoute.ReadyRoute.INSTANCE
            is RsuUpdateState.RsuNotStartedState -> RsuConnectRoute.VerifyRoute.INSTANCE
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
