/*
 * Enumerates the off and on states of electric mode, plus INVALID.
 */
package com.sysalio.connected.car.data;

public enum EngineElectricVehicleMode {
    OFF, ON, INVALID
}
