package de.torvatec.connected.lib.vehicle.consumption.db;

import de.torvatec.connected.lib.vehicle.format.VehicleStatistics2;
import io.reactivex.Maybe;

/**
 * Repository for storing the recuperation, average and charge cycle range data for each vehicle with
 * specific vehicle individual identifier.
 */
public interface VehicleInfoRepository {

    /**
     * Search for configured {@link VehicleStatistics2} with corresponding vehicle
     * identifier.
     *
     * @param vehicleIdentifier The vehicle identifier for which the stored vehicle statistics are searched.
     * @return the vehicle statistics data for the corresponding vehicle, if it is configured.
     */
    Maybe<VehicleStatistics2> findByVin(final String vehicleIdentifier);

    /**
     * Save the {@link VehicleStatistics2} for a specific vehicle identifier.
     *
     * @param vehicleStatistics the {@link VehicleStatistics2} to be saved for a
     *                          specific vehicle
     */
    void save(final VehicleStatistics2 vehicleStatistics);
}
