package de.torvatec.connected.lib.cararea.model.types;

/**
 * types of the vehicle list states
 */

public enum VehicleListMode {

    /**
     * the vehicle list is showing list of vehicles
     */
    VEHICLE_LIST,

    /**
     * the vehicle list is showing list of not added vehicles available to add
     */
    ADD_VEHICLE
}
