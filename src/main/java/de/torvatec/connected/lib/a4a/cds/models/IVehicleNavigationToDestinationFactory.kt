package de.torvatec.connected.lib.a4a.cds.models

/**
 * Provide a factory for creating [VehicleNavigationToDestinationInfo] objects.
 */
interface IVehicleNavigationToDestinationFactory {
    /**
     * Create a vehicle navigation to destination object.
     *
     * @param latitude         Latitude of the destination.
     * @param durationSeconds  Duration to the destination in seconds.
     * @param longitude        Longitude of the destination.
     * @param distanceMeters   Distance to the destination in meters.
     * @param heading          Heading of the vehicle.
     * @return                 A [VehicleNavigationToDestinationInfo] object.
     */
    fun createVehicleNavigationToDestinationInfo(
            latitude: Double? = null,
            durationSeconds: Int? = null,
            longitude: Double? = null,
            distanceMeters: Int? = null,
            heading: Int? = null): VehicleNavigationToDestinationInfo
}
