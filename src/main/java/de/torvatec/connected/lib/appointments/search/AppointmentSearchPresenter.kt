/*
 * Builds the dealer search stream used for appointment booking. The station list for a query is
 * combined with the preferred-dealer state, and each combined result goes to SearchResultMapper,
 * which adds a per-dealer appointment state. SearchResultMapper gets its lookups from
 * searchAppointments. refresh pushes into preferredDealerRelay so that phone-booking dealers
 * reload their state. preferredDealerStates and the relay are shared by every search made on the
 * same instance.
 */
package de.torvatec.connected.lib.appointments.search

import com.jakewharton.rxrelay2.PublishRelay
import de.torvatec.connected.lib.account.state.LoginState
import de.torvatec.connected.lib.common.extensions.mapNotNull
import de.torvatec.connected.lib.common.util.time.DateProvider
import de.torvatec.connected.lib.dealers.DealerResult
import de.torvatec.connected.lib.dealers.GetPreferredDealerResult
import de.torvatec.connected.lib.dealers.PreferredDealerProvider
import de.torvatec.connected.lib.dealers.UpdatePreferredDealerResult
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository
import de.torvatec.connected.lib.points_of_interest.service.PoiService
import de.torvatec.connected.lib.poi.BaseSearchPresenter
import de.torvatec.connected.lib.poi.Dealer
import de.torvatec.connected.lib.poi.PoiSearchResult
import de.torvatec.connected.lib.dealers2.StationSearchService
import io.reactivex.Observable
import org.slf4j.LoggerFactory

class AppointmentSearchPresenter(
        private val poiRepository: StationSearchService,
        journeyRepository: JourneyRepository,
        dateFactory: DateProvider,
        preferredDealerService: PreferredDealerProvider,
        private val searchService: PoiService,
        private val userProfile: LoginState
) : BaseSearchPresenter<Dealer, DealerMetaData, DealerSearchQuery>(
        journeyRepository,
        dateFactory,
        supportsMultiSearch = true
) {
    private val log = LoggerFactory.getLogger("app")

    // Each emission reloads the appointment states of the affected dealers
    internal val preferredDealerRelay = PublishRelay.create<Unit>().toSerialized()

    /**
     * Deferred so each subscriber gets its own subscription to the dealer provider. The cast turns
     * ErrorPreferredDealer into null, so mapNotNull passes only successes. LoadingPreferredDealer
     * comes first, and an equal state arriving again is suppressed.
     */
    private val preferredDealerStates = Observable.defer<PreferredDealerInfo> {
        preferredDealerService.observeDealerResults()
                .mapNotNull {
                    mapDealerEvent(it) as? PreferredDealerInfo.SuccessPreferredDealer
                }
    }
            .startWith(PreferredDealerInfo.LoadingPreferredDealer)
            .distinctUntilChanged()

    override fun search(query: DealerSearchQuery): Observable<PoiSearchResult<Dealer, DealerMetaData>> {
        // Emits once both sources have a value, then again on each new preferred-dealer state. An
        // error there becomes ErrorPreferredDealer and ends that source, while the last station
        // list is kept. switchMap drops the lookups of the previous combination.
        return Observable.combineLatest(
                poiRepository.findStationsWithOptions(query.targetLatLng, query.isFeaturedOnly, query.vin).toObservable(),
                preferredDealerStates.onErrorReturnItem(PreferredDealerInfo.ErrorPreferredDealer),
                DealerPairCombiner
        )
                .distinctUntilChanged()
                .switchMap(SearchResultMapper(this, query))
                .doOnNext { log.debug("Dealer search updated.") }
                .doOnError { error -> log.error("Search error", error) }
    }

    /**
     * Emits LoadingState at once, then the mapped state. A failed request becomes ErrorState, so
     * the stream never errors into combineLatest.
     */
    internal fun searchAppointments(dealerId: String, vin: String): Observable<AppointmentState> =
            searchService
                    .getVinAppointments(userProfile.userId, dealerId, vin)
                    .map(AppointmentStateMapper)
                    .onErrorReturnItem(AppointmentState.ErrorState)
                    .toObservable()
                    .startWith(AppointmentState.LoadingState)

    fun refresh() {
        preferredDealerRelay.accept(Unit)
    }

    /**
     * A successful update is reported as success with a null dealer. Any other result becomes
     * ErrorPreferredDealer.
     */
    private fun mapDealerEvent(event: DealerResult) = when (event) {
        is GetPreferredDealerResult.Success -> PreferredDealerInfo.SuccessPreferredDealer(event.dealer)
        is UpdatePreferredDealerResult.Success -> PreferredDealerInfo.SuccessPreferredDealer(null)
        else -> PreferredDealerInfo.ErrorPreferredDealer
    }
}
