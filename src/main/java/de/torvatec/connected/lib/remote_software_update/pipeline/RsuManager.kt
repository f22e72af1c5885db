/*
 * Builds one stream of upload routes for the active vehicle, gated by the interactor's readiness
 * signal. While ready, it takes the latest pair of upload state and RSU info and picks a route for
 * each pair. While not ready, it emits a single cancel route. The pipeline is assembled once at
 * construction, and observeResults hands the same observable to every caller.
 */
package de.torvatec.connected.lib.remote_software_update.pipeline

import de.torvatec.connected.lib.common.extensions.observeOnMain
import de.torvatec.connected.lib.remote_software_update.model.RsuStatus
import de.torvatec.connected.lib.remote_software_update.model.RsuUpdateState
import de.torvatec.connected.lib.remote_software_update.model.TransferState
import de.torvatec.connected.lib.remote_software_update.model.UpdateResult
import de.torvatec.connected.lib.remote_software_update.d.UploadRoute as RsuUploadRoute
import de.torvatec.connected.lib.remote_software_update.services.RsuInteractor
import de.torvatec.connected.lib.vehicle.info.Vehicle
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Maps the upload state and the RSU info of the active vehicle to [RsuUploadRoute]s.
 *
 * @property rsuInteractor the [RsuInteractor] in order to consume download and upload state of RSU
 * @property vehicleListService the [VehicleRepository] to query the current active vehicle which is needed by RSU
 */
class RsuManager(
	private val rsuInteractor: RsuInteractor,
	private val vehicleListService: VehicleRepository) : RsuResultSource {

	private val logger: Logger = LoggerFactory.getLogger("rsu")

	/**
	 * Resolved on first access. Because combineStates already runs during construction, a missing
	 * active vehicle makes the constructor itself throw IllegalStateException.
	 */
	private val vehicle: Vehicle by lazy {
		vehicleListService.getActiveVehicle()
			?: throw IllegalStateException("Active vehicle needed, but is null.")
	}

	/**
	 * Built eagerly, after vehicle is declared, so both streams are bound to the VIN that is
	 * active at construction time.
	 */
	private val uploadRoutes = listOf(combineStates())

	private val state = rsuInteractor.observeReady()
		.switchMap { isReady ->
			if (isReady) {
				Observable.mergeDelayError(uploadRoutes)
			} else {
				Observable.just<RsuUploadRoute>(RsuUploadRoute.UploadCancelRoute.INSTANCE)
			}
		}.observeOnMain()

	override fun observeResults() = state

	/**
	 * Combines upload state and RSU info of the active vehicle and maps them to [RsuUploadRoute]s.
	 */
	private fun combineStates(): Observable<RsuUploadRoute> {
		// combineLatest emits nothing until both streams have emitted once. After that, it re-runs
		// the branches below whenever either stream emits.
		return Observable.combineLatest(rsuInteractor.observeUploadState(vehicle.vin), rsuInteractor.observeRsuInfo(vehicle.vin),
			BiFunction<TransferState, RsuUpdateState, RsuUploadRoute> { uploadState, rsuInfo ->
				when {
					// Checked first, so a completed MGU preparation wins over any RSU info.
					uploadState == TransferState.MGU_PREPARATION_COMPLETED -> RsuUploadRoute.UploadStateRoute(TransferState.MGU_PREPARATION_COMPLETED)
					// Must come before the plain NoRsuUpgradeAvailable branch, so that a
					// CRITICAL_ERROR result yields UploadFailedRoute rather than UploadStartRoute.
					rsuInfo is RsuUpdateState.NoRsuUpgradeAvailable && rsuInfo.rsuUpdateResult == UpdateResult.CRITICAL_ERROR -> {
						logger.debug("RsuStatus is InstallationFinished (MoveToRoadsideAssistance)")
						RsuUploadRoute.UploadFailedRoute.INSTANCE
					}
					rsuInfo is RsuUpdateState.NoRsuUpgradeAvailable -> {
						logger.debug("RsuStatus is InstallationFinished")
						RsuUploadRoute.UploadStartRoute.INSTANCE
					}
					rsuInfo is RsuUpdateState.RsuNotStartedState -> {
						RsuUploadRoute.UploadCompleteRoute.INSTANCE
					}
					rsuInfo is RsuUpdateState.RsuUpdateInformation && rsuInfo.status == RsuStatus.INSTALLATION_FINISHED -> {
						logger.debug("RsuStatus is " + rsuInfo.status + " and upload state is " + uploadState)
						RsuUploadRoute.UploadStartRoute.INSTANCE
					}
					else -> RsuUploadRoute.UploadStateRoute(uploadState)
				}
			})
	}
}
