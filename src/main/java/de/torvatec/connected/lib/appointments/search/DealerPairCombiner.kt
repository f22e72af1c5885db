/*
 * Joins the station list with the current preferred-dealer state into a search result. Its
 * appointment map starts empty until SearchResultMapper fills it.
 */
package de.torvatec.connected.lib.appointments.search

import de.torvatec.connected.lib.poi.Dealer
import de.torvatec.connected.lib.poi.PoiSearchResult
import io.reactivex.functions.BiFunction

internal object DealerPairCombiner :
        BiFunction<List<Dealer>, PreferredDealerInfo, PoiSearchResult<Dealer, DealerMetaData>> {
    override fun apply(
            dealers: List<Dealer>,
            preferredDealerInfo: PreferredDealerInfo
    ) = PoiSearchResult(dealers, DealerMetaData(preferredDealerInfo, emptyMap()))
}
