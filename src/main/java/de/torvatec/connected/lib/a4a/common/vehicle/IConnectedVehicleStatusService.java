package de.torvatec.connected.lib.a4a.common.vehicle;

import de.torvatec.connected.lib.a4a.cds.models.A4AVehicleStatus;

import io.reactivex.Observable;

/**
 * Provides a vehicle's status.
 */
public interface IConnectedVehicleStatusService {

    /**
     * Returns the current vehicle status.
     *
     * @param vin the vehicles VIN
     * @return {@link A4AVehicleStatus} Observable.
     */
    Observable<A4AVehicleStatus> getVehicleStatus(String vin);

}
