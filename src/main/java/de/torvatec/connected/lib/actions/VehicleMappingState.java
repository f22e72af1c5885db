/*
 * Seven vehicle-mapping states: VIN entry (short or long), code confirmation, profile completion,
 * mapping, loading, and exit.
 */
package de.torvatec.connected.lib.actions;

public enum VehicleMappingState {
    COMPLETE_PROFILE_FRAGMENT,
    CONFIRM_CODE_FRAGMENT,
    ENTER_SHORT_VIN_FRAGMENT,
    ENTER_LONG_VIN_FRAGMENT,
    EXIT_VEHICLE_MAPPING,
    MAP_VEHICLE_FRAGMENT,
    MAP_VEHICLE_FRAGMENT_LOADING_STATE
}
