package de.torvatec.connected.lib.a4a.common.vehicle;

import de.torvatec.connected.lib.vehicle.info.Vehicle;

import io.reactivex.Observable;

/**
 * Provides the connected vehicle and notifies about an established vehicle connection.
 */
public interface IConnectedVehicleService {

    /**
     * Returns the connected {@link Vehicle}.
     *
     * @return {@link Vehicle} Observable
     */
    Observable<Vehicle> getVehicle();

    /**
     * Signals that the vehicle has been connected.
     */
    void vehicleConnected();

}
