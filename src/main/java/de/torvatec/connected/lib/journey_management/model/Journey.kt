package de.torvatec.connected.lib.journey_management.model

/**
 * All destinations and trips of the user, as loaded from the server.
 */
data class Journey(val destinations: List<Destination>, val trips: List<Trip>)
