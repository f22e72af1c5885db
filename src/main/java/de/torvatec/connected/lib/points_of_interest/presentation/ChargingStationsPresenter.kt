/*
 * Presents charging-station search results on top of PoiSelectionPresenter and lets the user
 * re-run the search with stored charging filters. The initial list comes from
 * getPointsOfInterestSingle. Later lists come from observeFilteredResults, which runs each time
 * showLoading pushes into filterRefreshRelay, and both feed the merged stream from
 * observePointsOfInterest. Both paths read ChargingFilterStorage the same way and call
 * fetchFilteredResults, which needs a current location. Filter-request progress is reported
 * through filterLoadingStateRelay, and requests to open the filter screen or the station website
 * go out on routesRelay.
 */
package de.torvatec.connected.lib.points_of_interest.presentation

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

import de.torvatec.connected.lib.active_trip.status.ActiveTripProvider
import de.torvatec.connected.lib.actions.ChargingStationAction
import de.torvatec.connected.lib.ad.formatter.ReachabilityStatusFormatter
import de.torvatec.connected.lib.ad.repository.ReachabilityDataSource
import de.torvatec.connected.lib.analytics.Analytics
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent
import de.torvatec.connected.lib.analytics.common.ParamKey
import de.torvatec.connected.lib.commute.CommuteDataSource
import de.torvatec.connected.lib.commute.format.CommuteFormatterContract
import de.torvatec.connected.lib.common.cache.Singleton
import de.torvatec.connected.lib.common.extensions.observeOnMain
import de.torvatec.connected.lib.common.extensions.subscribeOnIO
import de.torvatec.connected.lib.common.util.time.DateProvider
import de.torvatec.connected.lib.common.util.Pair
import de.torvatec.connected.lib.common.widgets.loading.LoadingState
import de.torvatec.connected.lib.featuretoggle.ToggleRepository
import de.torvatec.connected.lib.journey_management.api.JourneyManager
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository
import de.torvatec.connected.lib.points_of_interest.charging_station_filters.options.ChargingStationFilters
import de.torvatec.connected.lib.points_of_interest.charging_station_filters.storage.ChargingFilterStorage
import de.torvatec.connected.lib.points_of_interest.model.PointOfInterest
import de.torvatec.connected.lib.points_of_interest.model.PointOfInterestType
import de.torvatec.connected.lib.points_of_interest.service.PoiService
import de.torvatec.connected.lib.location.tracker.LocationSource2
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository

import io.reactivex.Observable
import io.reactivex.Single

internal class ChargingStationsPresenter(journeyUpdateCoordinator: JourneyManager,
                                journeyRepository: JourneyRepository,
                                onboardTripStarter: ActiveTripProvider,
                                private val searchService: PoiService,
                                private val userLocationProvider: LocationSource2,
                                commuteDataService: CommuteDataSource,
                                commuteDataPresenter: CommuteFormatterContract,
                                reachabilityPresenter: ReachabilityStatusFormatter,
                                private val chargingStationsFilterStorage: ChargingFilterStorage,
                                dateFactory: DateProvider,
                                private val analyticsSender: Analytics,
                                private val pointOfInterestType: PointOfInterestType,
                                reachabilityService: ReachabilityDataSource,
                                vehicleListService: VehicleRepository,
                                featureToggle: ToggleRepository) :
        PoiSelectionPresenter(journeyUpdateCoordinator,
                journeyRepository,
                onboardTripStarter,
                commuteDataService,
                commuteDataPresenter,
                reachabilityPresenter,
                dateFactory,
                analyticsSender,
                reachabilityService,
                vehicleListService,
                featureToggle), NearbyDestinationsView {

    // Each emission triggers one filtered search in observeFilteredResults; the payload itself is
    // ignored.
    private val filterRefreshRelay: PublishRelay<Singleton> = PublishRelay.create()
    private val routesRelay: PublishRelay<ChargingStationAction> = PublishRelay.create()
    // A BehaviorRelay, so a late observer of observeDealerToggle gets the latest filter loading
    // state.
    private val filterLoadingStateRelay: BehaviorRelay<LoadingState> = BehaviorRelay.create()
    // Analytics values telling whether the user came back from the filters with a change
    // (showLoading) or without one (hideLoading).
    private val filterChangedValue = "Changed"
    private val filterUnchangedValue = "NotChanged"


    // Observers receive lists from the base stream and from filter refreshes, interleaved in
    // emission order.
    override fun observePointsOfInterest(): Observable<List<PointOfInterest>> =
            Observable.merge(pointsOfInterestObservable, observeFilteredResults())

    override fun getPoiCategory(): PointOfInterestType {
        return pointOfInterestType
    }

    override fun showLoading() {
        analyticsSender.track(AnalyticsEvent.CHARGING_FILTERS_BACK_TO_SEARCH_RESULTS,
                Pair(ParamKey.FILTER_VALUES, filterChangedValue))
        // Starts a new filtered search; the event is tracked before the search begins.
        filterRefreshRelay.accept(Singleton.INSTANCE)
    }

    override fun hideLoading() {
        analyticsSender.track(AnalyticsEvent.CHARGING_FILTERS_BACK_TO_SEARCH_RESULTS,
                Pair(ParamKey.FILTER_VALUES, filterUnchangedValue))
    }

    override fun observeDealerToggle(): Observable<LoadingState> = filterLoadingStateRelay

    // Returns true only when filtering is enabled and the stored selection differs from
    // ChargingStationFilters.getDefaults() by equals. With filtering disabled it returns false
    // even if non-default filters are stored.
    override fun isDealerPreferred(): Boolean {
        //check applied filters
        if (chargingStationsFilterStorage.isFilteringEnabled()) {
            val filters = chargingStationsFilterStorage.selectedFilters
            //is any filter applied?
            return filters != ChargingStationFilters.getDefaults()
        }
        return false
    }

    override fun showDealerError() {
        this.routesRelay.accept(ChargingStationAction.CHARGING_STATION_FILTERS)
    }

    override fun observeSelectedAction(): Observable<PointOfInterest.ChargingStationInfo> {
        // Maps each selected point of interest to its chargingStationInfo.
        return this.observeSelectedPointOfInterest().map { it.chargingStationInfo }
    }

    override fun showDealerInfo() {
        this.routesRelay.accept(ChargingStationAction.CHARGING_STATION_WEBSITE)
    }

    override fun observeDealerResult(): Observable<ChargingStationAction> = this.routesRelay

    override fun getPointsOfInterestSingle(): Single<List<PointOfInterest>> {
        // The initial list uses the stored filters when filtering is enabled.
        val filters: ChargingStationFilters = if (chargingStationsFilterStorage.isFilteringEnabled()) {
            chargingStationsFilterStorage.selectedFilters
        } else {
            ChargingStationFilters.getDefaults()
        }
        return this.fetchFilteredResults(filters)
    }

    private fun observeFilteredResults(): Observable<List<PointOfInterest>> {
        return filterRefreshRelay
                .doOnNext {
                    // Progress for a filter refresh goes to filterLoadingStateRelay, starting with
                    // INIT_LOADING, while loadingVisibleRelay is set to false.
                    loadingVisibleRelay.accept(false)
                    filterLoadingStateRelay.accept(LoadingState.INIT_LOADING)
                }
                .flatMapMaybe {
                    // use the stored filters if filtering is enabled
                    val filters: ChargingStationFilters = if (chargingStationsFilterStorage.isFilteringEnabled()) {
                        chargingStationsFilterStorage.selectedFilters
                    } else {
                        ChargingStationFilters.getDefaults()
                    }
                    // The search runs on the IO scheduler and results arrive on main. On failure
                    // the error state is emitted, then the error becomes an empty completion, so
                    // no list is emitted and the outer stream stays subscribed for the next
                    // refresh. flatMapMaybe lets overlapping refreshes run at the same time.
                    fetchFilteredResults(filters).subscribeOnIO().observeOnMain()
                            .doOnError {
                                filterLoadingStateRelay.accept(LoadingState.LOADING_COMPLETED_WITH_ERROR)
                            }
                            .toMaybe()
                            .onErrorComplete()
                }
                .doOnNext {
                    // Reached only for a successful search, since failed ones complete without a
                    // value.
                    filterLoadingStateRelay.accept(LoadingState.LOADING_COMPLETED)
                }
                .doOnError {
                    // Covers errors from the outer chain only; search failures are handled inside
                    // flatMapMaybe.
                    filterLoadingStateRelay.accept(LoadingState.LOADING_COMPLETED_WITH_ERROR)
                }
    }

    private fun fetchFilteredResults(filters: ChargingStationFilters): Single<List<PointOfInterest>> {
        // The location is read when this method is called, not when the returned Single is
        // subscribed. With no location, the Single fails with the generic Throwable below.
        val location = userLocationProvider.getLatLng()
        if (location != null) {
            // cache() makes repeated subscribers share one search and replay its result or error.
            val results = searchService.searchChargingStations(location, filters).cache()
            if (results != null) {
                return results
            }
        }
        return Single.error(Throwable("Could not complete operation"))
    }
}
