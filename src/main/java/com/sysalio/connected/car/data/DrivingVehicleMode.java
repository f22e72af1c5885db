/*
 * Enumerates the driving modes a vehicle can report, ending with INVALID.
 */
package com.sysalio.connected.car.data;

public enum DrivingVehicleMode {
    INIT, TRACTION, COMFORT, BASIS, SPORT, SPORTPLUS, RACE,
    ECO_PRO, ECO_PRO_PLUS, COMFORT_EXTENDED, INVALID
}
