/*
 * Closed set of appointment states, which the dealer details look up per dealer id; each state is
 * a single object, so states compare by identity.
 */
package de.torvatec.connected.lib.appointments.search

/**
 * Whether a dealer's appointments for the active vehicle are being loaded, exist or failed.
 */
sealed class AppointmentState {
    object LoadingState : AppointmentState()
    object ErrorState : AppointmentState()
    object NoAppointmentState : AppointmentState()
    object ExistingAppointmentState : AppointmentState()
    object NoMappedVehicleState : AppointmentState()
}
