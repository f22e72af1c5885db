package com.sysalio.connected.car.app.feature.consumption.data;

/**
 * This interface provides methods to get consumption information.
 */
public interface FuelInfo {

    /**
     * Returns the remaining range before refuel.
     *
     * @return Refuel range.
     */
    int getRemainingRange();

    /**
     * Returns true if the car is on reserve.
     *
     * @return true if on reserve, else false.
     */
    boolean isOnReserve();

    /**
     * Returns the remaining fuel level.
     *
     * @return fuelLevel
     */
    int getFuelLevel();
}
