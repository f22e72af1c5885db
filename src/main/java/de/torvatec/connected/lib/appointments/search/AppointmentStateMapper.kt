/*
 * Reduces an appointment list to one state. An empty list gives NoAppointmentState, and a list of,
 * say, three entries gives ExistingAppointmentState, so the count itself is not kept.
 */
package de.torvatec.connected.lib.appointments.search

import de.torvatec.connected.lib.apis.gateway.models.dealer.DealerAppointmentResponse.Appointment
import io.reactivex.functions.Function

internal object AppointmentStateMapper : Function<List<Appointment>, AppointmentState> {

    override fun apply(appointments: List<Appointment>) = stateOf(appointments)

    private fun stateOf(appointments: List<Appointment>) = when {
        appointments.isEmpty() -> AppointmentState.NoAppointmentState
        else -> AppointmentState.ExistingAppointmentState
    }
}
