/*
 * Maps each refresh signal to a fresh appointment lookup for one dealer, using the presenter and
 * query held by its SearchResultMapper.
 */
package de.torvatec.connected.lib.appointments.search

import de.torvatec.connected.lib.poi.Dealer
import io.reactivex.Observable
import io.reactivex.functions.Function

internal class AppointmentSearchTrigger(
        private val dealer: Dealer,
        private val mapper: SearchResultMapper
) : Function<Unit, Observable<AppointmentState>> {

    override fun apply(it: Unit): Observable<AppointmentState> = loadAppointments(it)

    /**
     * SearchResultMapper creates this trigger only after checking that vin is not null.
     */
    private fun loadAppointments(ignored: Unit) =
            mapper.presenter.searchAppointments(dealer.id, mapper.query.vin!!)
}
