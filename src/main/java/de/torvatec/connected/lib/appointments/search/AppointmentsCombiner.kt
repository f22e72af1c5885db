/*
 * Merges the latest per-dealer appointment states, which combineLatest passes as an untyped array,
 * into a copy of the search result. The items and the preferred-dealer info are kept.
 */
package de.torvatec.connected.lib.appointments.search

import de.torvatec.connected.lib.poi.Dealer
import de.torvatec.connected.lib.poi.PoiSearchResult
import io.reactivex.functions.Function

internal class AppointmentsCombiner(private val poiSearchResult: PoiSearchResult<Dealer, DealerMetaData>)
    : Function<Array<*>, PoiSearchResult<Dealer, DealerMetaData>> {

    override fun apply(untypedArray: Array<*>): PoiSearchResult<Dealer, DealerMetaData> =
            combineResults(untypedArray)

    private fun combineResults(untypedArray: Array<*>): PoiSearchResult<Dealer, DealerMetaData> {
        // Values that are not pairs are skipped. If two pairs share a dealer id, mapOf keeps the
        // later one. For example, pairs for dealers a and b give a two-entry map.
        val appointmentsByDealerId = mapOf(*untypedArray
                .mapNotNull { it as? Pair<String, AppointmentState> }
                .toTypedArray())
        return poiSearchResult.copy(
                poiSearchResult.items,
                poiSearchResult.metaData.copy(
                        appointmentStateByDealerId = appointmentsByDealerId
                )
        )
    }
}
