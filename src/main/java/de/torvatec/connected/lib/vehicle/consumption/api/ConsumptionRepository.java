/*
 * Declares asynchronous per-VIN lookups, each emitting one RxJava Single: an Overall statistics
 * model, a LastTrip model, or a ConsumptionResult.
 */
package de.torvatec.connected.lib.vehicle.consumption.api;

import de.torvatec.connected.lib.vehicle.format.VehicleStatistics2;

import io.reactivex.Single;

public interface ConsumptionRepository {

    Single<VehicleStatistics2.Overall> fetchElectricConsumption(String vin);

    Single<VehicleStatistics2.LastTrip> fetchCombinedConsumption(String vin);

    Single<ConsumptionResult> fetchConsumptionResult(String vin);
}
