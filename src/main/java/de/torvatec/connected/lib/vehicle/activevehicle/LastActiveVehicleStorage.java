/*
 * Contract for persisting and reading the last active vehicle's VIN.
 */
package de.torvatec.connected.lib.vehicle.activevehicle;

public interface LastActiveVehicleStorage {

    String getLongVin();

    void setLongVin(String longVin);

}
