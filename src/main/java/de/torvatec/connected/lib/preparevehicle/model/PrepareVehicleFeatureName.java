/*
 * Names the features a prepare-vehicle status entry can refer to.
 */
package de.torvatec.connected.lib.preparevehicle.model;

public enum PrepareVehicleFeatureName {
    AMH,
    DepartureTimer,
}
