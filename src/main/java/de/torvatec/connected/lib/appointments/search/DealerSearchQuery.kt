package de.torvatec.connected.lib.appointments.search

import com.velmeto.api.maps.model.LatLng

/**
 * Dealers around [targetLatLng]; [vin] is the active vehicle's, null when there is none.
 */
data class DealerSearchQuery(val targetLatLng: LatLng, val isFeaturedOnly: Boolean, val vin: String?)
