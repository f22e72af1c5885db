/*
 * Mutable holder for navigation figures toward a destination; every field is nullable and starts
 * as null.
 */
package de.torvatec.connected.lib.a4a.cds.models

data class VehicleNavigationToDestinationInfo(
        var airDistance: Double? = null,
        var direction: Int? = null,
        var distance: Double? = null,
        var remainingTime: Int? = null,
        var routeHandle: Int? = null
)
