/*
 * Three-way result of the preferred dealer lookup; a success can still carry a null dealer, so
 * readers have to check both.
 */
package de.torvatec.connected.lib.appointments.search

import de.torvatec.connected.lib.apis.gateway.models.dealer.DealerSearchResponse.Dealer

/**
 * State of the user's preferred dealer lookup.
 */
sealed class PreferredDealerInfo {
    object LoadingPreferredDealer : PreferredDealerInfo()
    object ErrorPreferredDealer : PreferredDealerInfo()
    data class SuccessPreferredDealer(val dealer: Dealer?) : PreferredDealerInfo()
}
