/*
 * Turns the remote software update state for the active vehicle into a stream of UI routes. The
 * init block builds four route streams: the update phase derived from download, upload, MGU
 * connection and campaign state; the result of a cancel request; a close when the update info
 * falls back to its initial state; and release notes on request. All four run only while the
 * interactor reports ready, and idle otherwise. Cancel and release-note work starts only when a
 * Unit is pushed into the matching relay. Consumers get the combined routes from observeActions on
 * the main thread.
 */
package de.torvatec.connected.lib.remote_software_update.pipeline

import com.jakewharton.rxrelay2.PublishRelay
import de.torvatec.connected.lib.analytics.Analytics
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent
import de.torvatec.connected.lib.analytics.common.ParamKey
import de.torvatec.connected.lib.common.extensions.observeOnMain
import de.torvatec.connected.lib.common.util.Pair
import de.torvatec.connected.lib.mgu.state.ConnectionState2 as MguConnectionState
import de.torvatec.connected.lib.remote_software_update.model.RsuDownloadState
import de.torvatec.connected.lib.remote_software_update.model.RsuUpdateState
import de.torvatec.connected.lib.remote_software_update.model.TransferState
import de.torvatec.connected.lib.remote_software_update.d.CloseRoute
import de.torvatec.connected.lib.remote_software_update.d.IdleRoute
import de.torvatec.connected.lib.remote_software_update.d.Route2 as RsuRoute
import de.torvatec.connected.lib.remote_software_update.d.ShowCancelUpgradeFailedRoute
import de.torvatec.connected.lib.remote_software_update.d.ShowReleaseNotesRoute
import de.torvatec.connected.lib.remote_software_update.d.UpdateUiRoute
import de.torvatec.connected.lib.remote_software_update.services.RsuInteractor
import de.torvatec.connected.lib.vehicle.info.Vehicle
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.functions.Function4
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class RsuPresenter(
    private val rsuInteractor: RsuInteractor,
    private val vehicleListService: VehicleRepository,
    private val analyticsSender: Analytics
) : RsuActionHandler {

    private val LOGGER: Logger = LoggerFactory.getLogger("rsu")

    /**
     * Read first inside init, so if there is no active vehicle the constructor itself throws
     * IllegalStateException.
     */
    private val vehicle: Vehicle by lazy {
        vehicleListService.getActiveVehicle() ?: throw IllegalStateException("Active vehicle needed, but is null.")
    }
    /**
     * Assigned last in init because it merges the route streams built before it.
     */
    private val state: Observable<RsuRoute>

    private val transferStateStream: Observable<RsuRoute>
    private val releaseNotesSubject: PublishRelay<Unit> = PublishRelay.create<Unit>()
    private val cancelUpgradeSubject: PublishRelay<Unit>
    private val streams: MutableList<Observable<RsuRoute>>


    init {
        // combineLatest emits only after all four sources have emitted at least once, then once
        // for each later change of any source.
        transferStateStream =
                Observable.combineLatest(
                        rsuInteractor.observeDownloadState(vehicle.vin),
                        rsuInteractor.observeUploadState(vehicle.vin),
                        rsuInteractor.observeSettings(),
                        rsuInteractor.observeUpdateAvailable(vehicle.vin),
                        Function4<RsuDownloadState, TransferState, MguConnectionState, Boolean, UpdateUiRoute.UpdatePhase> { downloadState, uploadState, mguConnectionState, isOtaOnlyCampaign ->
                            LOGGER.debug("downloadState: $downloadState\n" +
                                    "uploadState: $uploadState\n" +
                                    "mguConnectionState: $mguConnectionState\n" +
                                    "otaOnlyCampagin $isOtaOnlyCampaign")
                            // Branches are checked top to bottom, so order matters: upload state
                            // is tested before download state, and an upload that is FINISHED wins
                            // over any download or connection state.
                            when {
                                uploadState == TransferState.MGU_PREPARATION_COMPLETED ->
                                    UpdateUiRoute.UpdatePhase.UPLOAD
                                // Must come before the plain FINISHED branch. For example, ota
                                // true with upload FINISHED gives UPLOAD_FINISHED_OTA, while ota
                                // false falls through to UPLOAD_FINISHED.
                                isOtaOnlyCampaign && uploadState == TransferState.FINISHED -> //successful ota upload
                                    UpdateUiRoute.UpdatePhase.UPLOAD_FINISHED_OTA
                                uploadState == TransferState.FINISHED -> //successful upload
                                    UpdateUiRoute.UpdatePhase.UPLOAD_FINISHED
                                // Any unfinished download gives DOWNLOAD, whatever the connection
                                // state is.
                                downloadState == RsuDownloadState.IDLE ||
                                        downloadState == RsuDownloadState.DOWNLOADING ||
                                        downloadState == RsuDownloadState.PAUSED -> //download not finished yet
                                    UpdateUiRoute.UpdatePhase.DOWNLOAD
                                // Reached only with a finished download; a disconnected MGU asks
                                // the user to connect.
                                downloadState == RsuDownloadState.FINISHED &&
                                        mguConnectionState == MguConnectionState.DISCONNECTED -> //download finished, but not connected to the mgu
                                    UpdateUiRoute.UpdatePhase.CONNECT_TO_VEHICLE
                                // Example: download FINISHED, MGU CONNECTED, upload UPLOADING and
                                // ota true gives UPLOAD_OTA; the same values with ota false skip
                                // this branch and match the next one.
                                isOtaOnlyCampaign && downloadState == RsuDownloadState.FINISHED &&
                                        mguConnectionState == MguConnectionState.CONNECTED &&
                                        (uploadState == TransferState.PENDING ||
                                                uploadState == TransferState.UPLOADING) -> //ota upload is about to start
                                    UpdateUiRoute.UpdatePhase.UPLOAD_OTA
                                // Combinations that match no branch, such as other upload states
                                // with a connected MGU, fall to else and show DOWNLOAD.
                                downloadState == RsuDownloadState.FINISHED &&
                                        mguConnectionState == MguConnectionState.CONNECTED &&
                                        //also checks the !isOtaOnlyCampaign
                                        (uploadState == TransferState.PENDING ||
                                                uploadState == TransferState.UPLOADING) -> //upload is about to start
                                    UpdateUiRoute.UpdatePhase.UPLOAD
                                else ->
                                    UpdateUiRoute.UpdatePhase.DOWNLOAD
                            }
                        }
                )
                        .distinctUntilChanged()
                        .map {
                            // Reached only when the phase differs from the previous one, because
                            // of the distinctUntilChanged above.
                            LOGGER.debug("Setting UI to: ${it.name}")
                            UpdateUiRoute(it)
                        }

        cancelUpgradeSubject = PublishRelay.create<Unit>()
        val cancelUpgradeStream: Observable<RsuRoute> =
                cancelUpgradeSubject.flatMap {
                    // Update info is read at the moment of the request, so the tracked download
                    // percentage reflects the progress at confirmation time.
                    val updateInfo = rsuInteractor.getUpdateInfo(vehicle.vin)
                    analyticsSender.track(AnalyticsEvent.RSU_CANCEL_UPGRADE_CONFIRMED, Pair(ParamKey.PERCENT_DOWNLOADED, updateInfo.progressInPercentage.toString()))
                    // Emits CloseRoute only after the cancel Completable completes; an error skips
                    // the close.
                    rsuInteractor.cancelUpgrade(vehicle.vin, false).andThen(Observable.just<RsuRoute>(CloseRoute.INSTANCE))
                }
                        .onErrorResumeNext(Function<Throwable, Observable<RsuRoute>> { throwable ->
                            val errorMessage = throwable.localizedMessage
                            // Replaces the whole cancel stream after an error, so the failure
                            // route is emitted once and later relay events are not processed.
                            Observable.just(ShowCancelUpgradeFailedRoute(errorMessage))
                        })

        // Any update-info emission that is RsuInitialState closes the screen; all other states are
        // dropped.
        val expiredUpgradeStream: Observable<RsuRoute> = rsuInteractor.observeRsuInfo(vehicle.vin)
                .filter { it is RsuUpdateState.RsuInitialState }
                .map { CloseRoute.INSTANCE }

        // switchMap drops a pending version lookup when another request arrives, and take(1)
        // limits each request to the current version only.
        val showReleaseNotesStream: Observable<RsuRoute> = releaseNotesSubject.switchMap {
            rsuInteractor.observeVersion(vehicle.vin).take(1).map {
                analyticsSender.track(AnalyticsEvent.RSU_ENTERING_RELEASE_NOTES_VIA_DETAILS_SCREEN)
                ShowReleaseNotesRoute(it)
            }
        }

        streams = mutableListOf(transferStateStream,
                cancelUpgradeStream,
                expiredUpgradeStream,
                showReleaseNotesStream)
        // Each change of the ready flag resubscribes, so every true value starts the merged
        // streams afresh.
        state = rsuInteractor.observeReady()
                .switchMap { if (it)
                    // mergeDelayError keeps the other routes flowing when one stream fails and
                    // reports the error only after all of them have ended.
                    Observable.mergeDelayError(streams)
                else
                    Observable.just(IdleRoute.INSTANCE)
                }
                .observeOnMain()

    }

    override fun observeActions() = state

    override fun start() = cancelUpgradeSubject.accept(Unit)

    override fun stop() {
        releaseNotesSubject.accept(Unit)
    }

}
