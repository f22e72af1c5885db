package de.torvatec.connected.lib.vehicle.consumption.db;

import io.reactivex.Maybe;

/**
 * Repository for storing the recuperation for each vehicle with specific
 * vehicle individual identifier.
 */
public interface RecuperationRepository {

    /**
     * Search for configured {@link VehicleStatisticsDatabaseModel} with corresponding vehicle
     * identifier.
     *
     * @param vehicleIdentifier The vehicle identifier for which the recuperation is searched.
     * @return the recuperation data for the corresponding vehicle, if it is configured.
     */
    Maybe<VehicleStatisticsDatabaseModel> findByVin(final String vehicleIdentifier);

    /**
     * Save the {@link VehicleStatisticsDatabaseModel} for a specific vehicle identifier.
     *
     * @param vehicleStatistics the {@link VehicleStatisticsDatabaseModel} to be saved for a
     *                          specific vehicle
     */
    void save(final VehicleStatisticsDatabaseModel vehicleStatistics);
}
