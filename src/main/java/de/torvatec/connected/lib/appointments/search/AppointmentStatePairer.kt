/*
 * Tags each appointment state with the dealer's id rather than a name, so that
 * AppointmentsCombiner can key its map by dealer id.
 */
package de.torvatec.connected.lib.appointments.search

import de.torvatec.connected.lib.poi.Dealer
import io.reactivex.functions.Function

internal class AppointmentStatePairer(private val dealer: Dealer) :
        Function<AppointmentState, Pair<String, AppointmentState>> {

    override fun apply(appointmentState: AppointmentState) = pairWithName(appointmentState)

    private fun pairWithName(appointmentState: AppointmentState) = dealer.id to appointmentState
}
