/*
 * Turns remote software update state for the active vehicle into one stream of UI routes, and
 * handles start, pause and resume requests. The download state and update info come from shared
 * streams that replay their latest value, and several route streams are built on top of them.
 * These route streams are merged only while the interactor reports ready. reset() pushes into a
 * relay, whose stream reads the current download state once and picks an action. Routes are
 * delivered through observeOnMain.
 */
package de.torvatec.connected.lib.remote_software_update.pipeline

import de.torvatec.connected.lib.analytics.Analytics
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent
import de.torvatec.connected.lib.analytics.common.ParamKey
import de.torvatec.connected.lib.common.extensions.observeOnMain
import de.torvatec.connected.lib.common.preferences.PreferenceStore
import de.torvatec.connected.lib.common.util.Pair
import de.torvatec.connected.lib.remote_software_update.d.StateRoute as RsuDownloadRoute
import de.torvatec.connected.lib.remote_software_update.download.precheck.RsuPreconditionChecker
import de.torvatec.connected.lib.remote_software_update.model.RsuDownloadState
import de.torvatec.connected.lib.remote_software_update.model.RsuUpdateState
import de.torvatec.connected.lib.remote_software_update.services.RsuInteractor
import de.torvatec.connected.lib.settings.provider.RsuSettingsRepository
import de.torvatec.connected.lib.vehicle.info.Vehicle
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Observable
import org.slf4j.LoggerFactory

class RsuStateController(
        private val rsuInteractor: RsuInteractor,
        private val vehicleListService: VehicleRepository,
        private val rsuPreconditionChecker: RsuPreconditionChecker,
        private val rsuSettingsStorage: RsuSettingsRepository,
        private val analyticsSender: Analytics,
        private val sharedPreferencesWrapper: PreferenceStore) : RsuDownloadController {

    private val logger = LoggerFactory.getLogger("rsu")

    /**
     * Lazy, but the stream fields below read vehicle.vin in their initializers, so it is evaluated
     * during construction. With no active vehicle, the constructor throws IllegalStateException.
     */
    private val vehicle: Vehicle by lazy {
        vehicleListService.getActiveVehicle()
                ?: throw IllegalStateException("Active vehicle needed, but is null.")
    }

    /**
     * A PublishRelay keeps no value, so a trigger is lost unless routes is subscribed and the
     * interactor reports ready at that moment.
     */
    private val transferTriggeredRelay = PublishRelay.create<Unit>()

    /**
     * replay(1).refCount() shares one upstream subscription between downloadStateRoute and the
     * trigger stream. While it is connected, a trigger's take(1) gets the latest state at once.
     * The upstream is dropped when the last subscriber leaves.
     */
    private val downloadStateStream: Observable<RsuDownloadState> =
            rsuInteractor.observeDownloadState(vehicle.vin).replay(1).refCount()

    private val updateInfoStream: Observable<RsuUpdateState> =
            rsuInteractor.observeRsuInfo(vehicle.vin).replay(1).refCount()

    // Starts, pauses or resumes the download depending on its current state
    private val transferTriggeredStream: Observable<RsuDownloadRoute> =
            transferTriggeredRelay.switchMap {
                // take(1) decides on the state at trigger time only, so states emitted by the
                // chosen action do not re-run the decision. The outer switchMap cancels an action
                // still in progress when a new trigger arrives.
                downloadStateStream
                        .take(1)
                        .switchMap { downloadState ->
                            logger.debug("Current downloadState is: ${downloadState.name}")
                            when (downloadState) {
                                // Observable.defer postpones startDownload and its analytics event
                                // until both preconditions complete. A failed check skips the
                                // action and reaches onErrorReturn.
                                RsuDownloadState.IDLE, RsuDownloadState.ERROR ->
                                    immediatePreconditions().andThen(Observable.defer(this::startDownload))
                                // No precondition check here. pauseDownloadRoute runs as soon as
                                // this branch is chosen, reading update info and tracking
                                // analytics before subscription.
                                RsuDownloadState.DOWNLOADING -> pauseDownloadRoute()
                                RsuDownloadState.PAUSED ->
                                    immediatePreconditions().andThen(Observable.defer(this::resumeDownload))
                                // Completes without a route, so a trigger after the download has
                                // finished has no effect.
                                RsuDownloadState.FINISHED -> Observable.empty<RsuDownloadRoute>()
                            }
                        }
                        .onErrorReturn(DownloadErrorMapper::toDownloadOutcome)
            }

    /**
     * Runs one storage check for each new download byte count. Failures become failure routes
     * instead of errors. Because flatMap is used, overlapping checks emit in completion order. The
     * final distinctUntilChanged drops a result equal to the previous one.
     */
    private val updateInfoRoutes: Observable<RsuDownloadRoute> = updateInfoStream
            .filter(DownloadInfoFilter::isDownloadInfo)
            .distinctUntilChanged(DownloadByteCountMapper::toByteCount)
            .flatMap {
                rsuPreconditionChecker.checkStorageSufficiency(vehicle.vin)
                        .toObservable()
                        .doOnError { error -> logger.error("Error checking the storage sufficiency for download", error) }
                        .map(DownloadResultMapper::toDownloadResult)
                        .onErrorReturn(ThrowableToFailureMapper::toFailure)
            }
            .distinctUntilChanged()

    /**
     * Properties initialize in declaration order, so transferTriggeredStream and updateInfoRoutes
     * must be declared above this list. Otherwise they would still be null here.
     */
    private val routeStreams: List<Observable<out RsuDownloadRoute>> = listOf(
            transferTriggeredStream,
            downloadRoute(),
            updateInfoRoute(),
            downloadViewsRoute(),
            updateInfoRoutes,
            downloadStateRoute(),
            mguConnectionRoute())

    /**
     * The route streams are merged only once the service reports ready. While it is not ready, the
     * views are disabled. switchMap drops earlier merged subscriptions whenever the service
     * reports a new readiness value.
     */
    private val routes: Observable<RsuDownloadRoute> =
            rsuInteractor.observeReady()
                    .switchMap { serviceIsBound ->
                        if (serviceIsBound) {
                            // Each new ready value of true subscribes to all seven streams again.
                            // For example, ready going true, false, true resubscribes them twice.
                            Observable.merge(routeStreams)
                        } else {
                            // downloadViewsRoute in the merged list emits the matching enable
                            // route once the interactor reports ready.
                            Observable.just(
                                    RsuDownloadRoute.EnableDownloadViewsRoute(false)
                            )
                        }
                    }
                    .observeOnMain()

    override fun observeProgress(): Observable<RsuDownloadRoute> =
            routes

    /**
     * Only exactly 0 enables automatic download. Any other value, negatives included, disables it:
     * 0 gives true, 50 gives false.
     */
    override fun setProgress(progress: Int) {
        if (progress == 0) {
            rsuSettingsStorage.setAutomaticDownloadEnabled(true)
        } else {
            rsuSettingsStorage.setAutomaticDownloadEnabled(false)
        }
    }

    override fun reset() {
        transferTriggeredRelay.accept(Unit)
    }

    /**
     * The storage permission check starts only after the connection check completes, and the first
     * error ends the chain.
     */
    private fun immediatePreconditions(): Completable =
            rsuPreconditionChecker.checkConnection()
                    .andThen(rsuPreconditionChecker.checkStoragePermission())

    private fun downloadStateRoute(): Observable<RsuDownloadRoute> =
            downloadStateStream.map { RsuDownloadRoute.RsuDownloadStateRoute(it) }

    private fun downloadRoute(): Observable<RsuDownloadRoute> = rsuInteractor.observeUpdateInfo(vehicle.vin)
            .map {
                // A total chunk size of 0 gives the resume route instead of progress: 0 gives
                // DownloadResumeRoute, and 120 gives UpdateDownloadProgressRoute.
                if (it.totalChunkSizeInMB != 0L) {
                    RsuDownloadRoute.UpdateDownloadProgressRoute(it)
                } else {
                    RsuDownloadRoute.DownloadResumeRoute.INSTANCE
                }
            }

    private fun updateInfoRoute(): Observable<RsuDownloadRoute> = updateInfoStream
            .doOnError { error -> logger.error(error.toString()) }
            .map {
                // Initial, OTA and no-upgrade states all map to the start route, and not-started
                // maps to retry. Any other subtype throws, which errors this stream.
                when (it) {
                    is RsuUpdateState.RsuInitialState -> {
                        RsuDownloadRoute.DownloadStartRoute.INSTANCE
                    }
                    is RsuUpdateState.RsuNotStartedState -> {
                        RsuDownloadRoute.DownloadRetryRoute.INSTANCE
                    }
                    is RsuUpdateState.RsuOtaUpgrade -> {
                        RsuDownloadRoute.DownloadStartRoute.INSTANCE
                    }
                    is RsuUpdateState.NoRsuUpgradeAvailable -> {
                        RsuDownloadRoute.DownloadStartRoute.INSTANCE
                    }
                    is RsuUpdateState.RsuUpdateInformation -> {
                        RsuDownloadRoute.UpdateInformationDownloadRoute(it)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }

    private fun downloadViewsRoute(): Observable<RsuDownloadRoute> =
            rsuInteractor.observeReady().map { RsuDownloadRoute.EnableDownloadViewsRoute(it) }

    internal fun startDownload(): Observable<RsuDownloadRoute> {
        logger.debug("Triggering start download")
        // The event is tracked when the method is called, before startUpgrade succeeds or fails.
        analyticsSender.track(AnalyticsEvent.RSU_START_DOWNLOAD_MANUALLY)
        return rsuInteractor.startUpgrade(vehicle.vin)
                .andThen(Observable.just(RsuDownloadState.DOWNLOADING))
                .onErrorResumeNext { error: Throwable ->
                    logger.error("Error starting download", error)
                    // A failed start is reported as IDLE rather than as an error, so the decision
                    // stream keeps its subscription.
                    Observable.just(RsuDownloadState.IDLE)
                }.map { RsuDownloadRoute.RsuDownloadStateRoute(it) }
    }

    private fun pauseDownloadRoute(): Observable<RsuDownloadRoute> {
        logger.debug("Triggering pause download")
        // Read synchronously at call time; only its percentage is used, sent as a string analytics
        // parameter.
        val progress = rsuInteractor.getUpdateInfo(vehicle.vin)
        analyticsSender.track(AnalyticsEvent.RSU_PAUSE_BUTTON_CLICKED_IN_DETAIL_SCREEN, Pair(ParamKey.PERCENT_DOWNLOADED, progress.progressInPercentage.toString()))
        // On failure the reported state stays DOWNLOADING, matching the state that led to the
        // pause.
        return rsuInteractor.pauseUpgrade(vehicle.vin)
                .andThen(Observable.just(RsuDownloadState.PAUSED))
                .doOnError { error -> logger.error("Error pausing download", error) }
                .onErrorResumeNext { _: Throwable -> Observable.just(RsuDownloadState.DOWNLOADING) }
                .map { RsuDownloadRoute.RsuDownloadStateRoute(it) }
    }

    internal fun resumeDownload(): Observable<RsuDownloadRoute> {
        logger.debug("Triggering resume download")
        analyticsSender.track(AnalyticsEvent.RSU_RESUME_BUTTON_CLICKED_IN_DETAIL_SCREEN)
        // On failure the reported state stays PAUSED, matching the state that led to the resume.
        return rsuInteractor.resumeUpgrade(vehicle.vin)
                .andThen(Observable.just(RsuDownloadState.DOWNLOADING))
                .doOnError { error -> logger.error("Error resuming download", error) }
                .onErrorResumeNext { _: Throwable -> Observable.just(RsuDownloadState.PAUSED) }
                .map { RsuDownloadRoute.RsuDownloadStateRoute(it) }
    }

    /**
     * Wraps each settings emission in an MguStateRoute without filtering.
     */
    private fun mguConnectionRoute(): Observable<RsuDownloadRoute.MguStateRoute> = rsuInteractor.observeSettings()
            .map { RsuDownloadRoute.MguStateRoute(it) }
}
