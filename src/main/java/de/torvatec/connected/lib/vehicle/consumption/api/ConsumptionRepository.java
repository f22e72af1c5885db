package de.torvatec.connected.lib.vehicle.consumption.api;

import de.torvatec.connected.lib.vehicle.format.VehicleStatistics2;

import io.a.y;

/**
 * Repository of consumption data for one vehicle, keyed by its vin; each call returns a
 * single-value stream of type y.
 */
public interface ConsumptionRepository {

    y<VehicleStatistics2.LastTrip> fetchElectricConsumption(String vin);

    y<VehicleStatistics2.Overall> fetchCombinedConsumption(String vin);

    y<ConsumptionResult> fetchConsumptionResult(String vin);
}
