/*
 * Turns one search result into a stream of results carrying appointment states, with one small
 * stream per dealer merged by AppointmentsCombiner. It runs inside the presenter's switchMap, so
 * these streams live until the next combination.
 */
package de.torvatec.connected.lib.appointments.search

import de.torvatec.connected.lib.poi.Dealer
import de.torvatec.connected.lib.poi.PoiSearchResult
import io.reactivex.Observable
import io.reactivex.functions.Function

internal class SearchResultMapper(
        internal val presenter: AppointmentSearchPresenter,
        internal val query: DealerSearchQuery
) : Function<PoiSearchResult<Dealer, DealerMetaData>, Observable<PoiSearchResult<Dealer, DealerMetaData>>> {

    override fun apply(poiSearchResult: PoiSearchResult<Dealer, DealerMetaData>) =
            mapResults(poiSearchResult)

    private fun mapResults(poiSearchResult: PoiSearchResult<Dealer, DealerMetaData>): Observable<PoiSearchResult<Dealer, DealerMetaData>> {
        val appointmentStates = poiSearchResult.items.map {
            // Checks run in this order. A dealer without a booking engine gets ErrorState even
            // when vin is null. Only phone-booking dealers with a vin get a network lookup, which
            // restarts on each relay emission. Dealers with other engines get NoAppointmentState.
            when {
                it.bookingEngine == null -> Observable.just(it.id to AppointmentState.ErrorState)
                query.vin == null -> Observable.just(it.id to AppointmentState.NoMappedVehicleState)
                it.bookingEngine == Dealer.BookingEngine.Phone.INSTANCE -> {
                    presenter
                            .preferredDealerRelay
                            .startWith(Unit)
                            .switchMap(AppointmentSearchTrigger(it, this))
                            .map(
                                    AppointmentStatePairer(it)
                            )
                }
                else -> Observable.just(it.id to AppointmentState.NoAppointmentState)
            }
        }
        // combineLatest waits for one value per dealer, and the LoadingState of each lookup
        // supplies it quickly. startWith sends the bare result first. With no dealers,
        // combineLatest completes at once, so only that bare result is emitted.
        return Observable.combineLatest(appointmentStates, AppointmentsCombiner(poiSearchResult))
                .startWith(poiSearchResult)
                .distinctUntilChanged()
    }
}
