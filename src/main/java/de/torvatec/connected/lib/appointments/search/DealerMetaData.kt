package de.torvatec.connected.lib.appointments.search

/**
 * Extra data of a dealer search: the preferred dealer and the appointment state per dealer id.
 */
data class DealerMetaData(
    val preferredDealerInfo: PreferredDealerInfo,
    val appointmentStateByDealerId: Map<String, AppointmentState>
)
