package de.torvatec.connected.lib.points_of_interest.presentation

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import de.torvatec.connected.lib.active_trip.status.ActiveTripProvider
import de.torvatec.connected.lib.active_trip.status.ActiveTripStatus
import de.torvatec.connected.lib.analytics.Analytics
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent
import de.torvatec.connected.lib.analytics.common.ParamKey
import de.torvatec.connected.lib.common.extensions.hasText
import de.torvatec.connected.lib.common.extensions.isNotA4aOnly
import de.torvatec.connected.lib.common.extensions.mapNotNull
import de.torvatec.connected.lib.common.extensions.observeOnMain
import de.torvatec.connected.lib.common.extensions.subscribeOnIO
import de.torvatec.connected.lib.common.util.Pair
import de.torvatec.connected.lib.common.util.time.DateProvider
import de.torvatec.connected.lib.common.widgets.loading.LoadingState
import de.torvatec.connected.lib.commute.CommuteData
import de.torvatec.connected.lib.commute.CommuteDataSource
import de.torvatec.connected.lib.commute.format.CommuteFormatterContract
import de.torvatec.connected.lib.commute.format.TrafficColor
import de.torvatec.connected.lib.featuretoggle.ToggleRepository
import de.torvatec.connected.lib.feature_toggles.model.FeatureToggle
import de.torvatec.connected.lib.journey_management.api.JourneyManager
import de.torvatec.connected.lib.journey_management.model.Destination
import de.torvatec.connected.lib.journey_management.model.Trip.TripSourceType
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository
import de.torvatec.connected.lib.points_of_interest.model.PointOfInterest
import de.torvatec.connected.lib.points_of_interest.model.PointOfInterestType
import de.torvatec.connected.lib.ad.formatter.ReachabilityStatusFormatter
import de.torvatec.connected.lib.ad.model.ReachabilityLocationResponse
import de.torvatec.connected.lib.ad.repository.ReachabilityDataSource
import de.torvatec.connected.lib.vehicle.info.Vehicle
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import java.util.Date

/**
 * Subclasses supply the category and the list source, while this class turns view commands into
 * actions and selection changes into detail streams. startNavigation must run before any observe
 * method that reads the lateinit fields, or Kotlin throws UninitializedPropertyAccessException.
 */
internal abstract class PoiSelectionPresenter(
    private val journeyUpdateCoordinator: JourneyManager,
    private val journeyRepository: JourneyRepository,
    private val onboardTripStarter: ActiveTripProvider,
    private val commuteDataService: CommuteDataSource,
    private val commuteDataPresenter: CommuteFormatterContract,
    private val reachabilityPresenter: ReachabilityStatusFormatter,
    private val dateFactory: DateProvider,
    private val analyticsSender: Analytics,
    private val reachabilityService: ReachabilityDataSource,
    val vehicleListService: VehicleRepository,
    private val featureToggle: ToggleRepository
) : PointOfInterestView {

    protected lateinit var pointsOfInterestObservable: Observable<out List<PointOfInterest>>

    protected val loadingVisibleRelay = BehaviorRelay.create<Boolean>()
    /**
     * As a PublishRelay it drops states emitted while nobody is subscribed to observeMessage.
     */
    protected val loadingStateRelay = PublishRelay.create<LoadingState>()

    /**
     * Each emission reloads the list through switchMapSingle. Nothing in this class pushes to it;
     * it is protected so subclasses can.
     */
    protected val refreshRelay: Relay<Unit> = PublishRelay.create()
    /**
     * Each Unit relay below is fed by one view command and mapped to an action in observeActions;
     * commands sent before that stream is subscribed are lost.
     */
    private val arrivalScheduledRelay = PublishRelay.create<Unit>()
    private val scheduleArrivalRelay = PublishRelay.create<Unit>()
    private val navigationRelay = PublishRelay.create<Unit>()
    private val shareRelay = PublishRelay.create<Unit>()
    private val phoneCallRelay = PublishRelay.create<Unit>()
    /**
     * A BehaviorRelay keeps the last selection, so the take(1) helpers read it at once; before any
     * selection they wait for one.
     */
    private val selectedPoiRelay = BehaviorRelay.create<PointOfInterest>()
    private val startTripRelay = PublishRelay.create<Unit>()
    /**
     * Carries the Boolean from setLoading, later passed to setJourneyFlag.
     */
    private val routeRelay = PublishRelay.create<Boolean>()

    private lateinit var commuteDataObservable: Observable<CommuteData>
    private lateinit var poiReachabilityObservable: Observable<ReachabilityLocationResponse>
    private lateinit var selectedPoiDestinationObservable: Observable<Destination>

    override fun getScheduledArrival(): Date {
        return dateFactory.now
    }

    override fun isNavigating(): Boolean {
        // The active vehicle may be null; the extension receives it as is.
        return vehicleListService.getActiveVehicle().isNotA4aOnly()
    }

    override fun getSearchQuery(): String {
        // Falls back to an empty string when there is no active vehicle.
        return vehicleListService.getActiveVehicle()?.vin ?: ""
    }

    override fun startNavigation() {
        // startWith(Unit) triggers one load on first subscribe. switchMapSingle cancels an
        // in-flight load when a refresh arrives. replay(1).autoConnect() shares one upstream and
        // replays the last list, or a terminal error, to later subscribers. The doOn hooks sit
        // after autoConnect, so each subscriber emits INIT_LOADING again.
        pointsOfInterestObservable =
            refreshRelay.startWith(Unit)
                .switchMapSingle {
                    getPointsOfInterestSingle().subscribeOnIO()
                }
                .replay(1).autoConnect()
                .observeOnMain()
                .doOnSubscribe {
                    loadingStateRelay.accept(LoadingState.INIT_LOADING)
                    loadingVisibleRelay.accept(false)
                }
                .doOnNext {
                    // An empty result is reported as completed with error and message, a non-empty
                    // one as completed.
                    if (it.isEmpty()) {
                        loadingStateRelay.accept(LoadingState.LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE)
                    } else {
                        loadingStateRelay.accept(LoadingState.LOADING_COMPLETED)
                    }
                }
                .doOnError {
                    loadingStateRelay.accept(LoadingState.LOADING_COMPLETED_WITH_ERROR)
                }


        // observeSelectedAction reads the active vehicle once here, so whether reachability is
        // fetched is fixed for this call.
        val priceDestinationObservable = observeDealerToggle()
        val preferredDealerObservable = isDealerPreferred()
        val locationAliasObservable = observeSelectedAction()

        commuteDataObservable = priceDestinationObservable
        selectedPoiDestinationObservable = preferredDealerObservable
        poiReachabilityObservable = locationAliasObservable
    }

    override fun observePointsOfInterest(): Observable<out List<PointOfInterest>> {
        return pointsOfInterestObservable
    }

    override fun observeSelectedPointOfInterest(): Observable<PointOfInterest> {
        return selectedPoiRelay
    }

    /**
     * When reachability is disabled the source is empty, so this completes without emitting any
     * text.
     */
    override fun observeAddress(): Observable<String> {
        return poiReachabilityObservable.map {
            reachabilityPresenter.describeStatus(it.reachabilityStatus)
        }
    }

    override fun observeLoading(): Observable<Boolean> {
        return loadingVisibleRelay
    }


    override fun observeFavourite(): Observable<Boolean> {
        // Emits the hasFavoriteInfo result of each destination matched for the current selection.
        return selectedPoiDestinationObservable
            .map { it.hasFavoriteInfo() }
            .observeOnMain()
    }

    override fun observeTitle(): Observable<String> {
        // Formatter receives getUnknownTime as the value to use when no time is known.
        return commuteDataObservable.map { commuteDataPresenter.getFormattedDrivingTime(it, false, commuteDataPresenter.getUnknownTime()) }
    }

    override fun observeSubtitle(): Observable<String> {
        return commuteDataObservable.map { commuteDataPresenter.getFormattedDrivingDistance(it, commuteDataPresenter.getUninitializedDistance()) }
    }

    override fun observeRouteDetails(): Observable<TrafficColor> {
        return commuteDataObservable.map { commuteDataPresenter.getTrafficLevelColor(it) }
    }

    override fun observeActions(): Observable<PointOfInterestAction> {
        // mergeArrayDelayError keeps the other sources running if one fails and delivers the error
        // only after all finish. switchMap means a repeated command cancels the inner stream of
        // the previous one; for example, a second closeView drops the earlier trip-status stream
        // and starts a new trip.
        return Observable.mergeArrayDelayError(
            phoneCallRelay.switchMap {
                observeDealerResult()
            },
            arrivalScheduledRelay.map {
                PointOfInterestAction.Dismiss.INSTANCE
            },
            startTripRelay.switchMap { showLoading() },
            scheduleArrivalRelay.switchMap {
                showDealerInfo()
            },
            navigationRelay.map {
                PointOfInterestAction.Close.INSTANCE
            },
            shareRelay.map { PointOfInterestAction.ShowFilters.INSTANCE },
            routeRelay.switchMap { isFavouriteDialer ->
                    togglePreferredDealer(isFavouriteDialer)

            }
        ).observeOnMain()
    }

    override fun observeMessage(): Observable<LoadingState> {
        return loadingStateRelay
    }

    override fun selectPointOfInterest(pointOfInterest: PointOfInterest) {
        // Shows loading first, then publishes the selection that drives commute, destination and
        // reachability streams, then tracks it.
        loadingVisibleRelay.accept(true)
        selectedPoiRelay.accept(pointOfInterest)
        trackResultOpened()
    }

    override fun refreshPointsOfInterest() {
        // Fires phoneCallRelay, so observeActions answers with OpenPhoneIntentChooser for the
        // current selection; the list is not reloaded.
        phoneCallRelay.accept(Unit)
    }

    override fun clearSelection() {
        // Produces a ScheduleArrival action for the still-selected POI; the selection itself is
        // kept.
        scheduleArrivalRelay.accept(Unit)
    }

    override fun showNavigation() {
        navigationRelay.accept(Unit)
    }

    override fun dismissDialog() {
        shareRelay.accept(Unit)
    }

    override fun scheduleArrival(pointOfInterest: PointOfInterest, arrivalTime: Date) {
        // The trip is created before Dismiss is emitted.
        journeyUpdateCoordinator.createTrip(
            pointOfInterest.toJourneyDestination(),
            TripSourceType.USER, arrivalTime
        )
        arrivalScheduledRelay.accept(Unit)
    }

    override fun setLoading(loading: Boolean) {
        // The flag becomes the journey flag set on the selected destination.
        routeRelay.accept(loading)
    }

    override fun closeView() {
        // Starts a trip for the current selection and then relays its status as actions.
        startTripRelay.accept(Unit)
    }

    /**
     * Its name is sent as the category parameter in analytics.
     */
    abstract fun getPoiCategory(): PointOfInterestType

    /**
     * Called on each load, on first subscribe and on every refreshRelay emission, and subscribed
     * on the IO scheduler.
     */
    abstract fun getPointsOfInterestSingle(): Single<out List<PointOfInterest>>

    private fun showLoading(): Observable<out PointOfInterestAction> {
        // take(1) fixes the selection present when the command came in, so startTrip runs once per
        // command before status is followed.
        return selectedPoiRelay.take(1).switchMap {
            onboardTripStarter.startTrip(it.toJourneyDestination())
            hideLoading()
        }
    }

    private fun hideLoading(): Observable<out PointOfInterestAction> {
        // RetryRequest maps to Refresh, Terminated with syncError to Retry, and Pending or Active
        // to Back; other statuses give null, which mapNotNull drops.
        return onboardTripStarter.observe().mapNotNull {
            when {
                it == ActiveTripStatus.RetryRequest.INSTANCE -> PointOfInterestAction.Refresh.INSTANCE
                it is ActiveTripStatus.Terminated && it.syncError -> PointOfInterestAction.Retry.INSTANCE
                it is ActiveTripStatus.Pending || it is ActiveTripStatus.Active -> PointOfInterestAction.Back.INSTANCE
                else -> null
            }
        }
    }

    private fun observeDealerToggle(): Observable<CommuteData> {
        // switchMap drops updates for the previous destination once a new POI is selected.
        return selectedPoiRelay
            .switchMap { commuteDataService.observeCommuteDataForDestination(it.toJourneyDestination()) }
            .observeOnMain()
    }

    private fun isDealerPreferred(): Observable<Destination> {
        // For each selection, every destination list from the repository is mapped through
        // MRClosure(poi).
        return selectedPoiRelay.switchMap { poi ->
            journeyRepository.observeDestinations().map(MRClosure(poi))
        }
    }

    private fun showDealerError(): Boolean {
        // Reads the current value of the reachability toggle.
        return featureToggle.store(FeatureToggle.DestinationReachabilityToggle.INSTANCE).value
    }

    private fun observeSelectedAction(): Observable<ReachabilityLocationResponse> {
        val vehicle = vehicleListService.getActiveVehicle()
        val vin = vehicle?.vin.takeIf(CharSequence?::hasText)
        // All three conditions must hold: a non-null vehicle that supports remote services, the
        // toggle on, and a VIN with text. If, say, the toggle is off, an empty observable is
        // returned and no reachability request is made.
        return if (vehicle.hasValidVehicle() && showDealerError() && vin != null) {
            selectedPoiRelay
                .switchMapSingle {
                    reachabilityService.fetchReachability(vin, it)
                }.observeOnMain()
        } else {
            Observable.empty()
        }
    }

    /**
     * The null check short-circuits, so supportsRemoteServices is only called on an actual
     * vehicle.
     */
    private fun Vehicle?.hasValidVehicle() = this != null && supportsRemoteServices()

    private fun togglePreferredDealer(isFavouriteDialer: Boolean): ObservableSource<out PointOfInterestAction> {
        // take(1) waits for the first destination derived from the current selection, sets the
        // flag on it, and returns an empty stream so no action follows.
        return selectedPoiDestinationObservable
            .take(1)
            .switchMap {
                journeyUpdateCoordinator.setJourneyFlag(it, isFavouriteDialer)
                Observable.empty<PointOfInterestAction>()
            }
    }

    private fun showDealerInfo(): ObservableSource<out PointOfInterestAction> {
        // Waits for a selection if none exists yet, then emits one ScheduleArrival for it.
        return selectedPoiRelay.take(1)
            .map { poi -> PointOfInterestAction.ScheduleArrival(poi) }
    }

    private fun observeDealerResult(): ObservableSource<out PointOfInterestAction> {
        // The POI's supplementaryText is handed to the phone intent chooser.
        return selectedPoiRelay.take(1)
            .map { poi -> PointOfInterestAction.OpenPhoneIntentChooser(poi.supplementaryText) }
    }

    private fun trackResultOpened() {
        // Sent each time a POI is selected.
        analyticsSender.track(
            AnalyticsEvent.POI_SEARCH_RESULT_OPENED,
            Pair<ParamKey, String>(ParamKey.POI_CATEGORY, getPoiCategory().name)
        )
    }

    override fun isFilterSelected(resultCount: Int): Boolean {
        // True only for exactly one result; for example, 0 or 2 results give false.
        return resultCount == 1
    }
}
