/*
 * Four vehicle-list states: the list, remote-services loading, fake-car settings, and the info
 * tab.
 */
package de.torvatec.connected.lib.actions;

public enum VehicleListState {
    VEHICLE_LIST,
    REMOTE_SERVICES_LOADING,
    SHOW_FAKE_CAR_SETTINGS,
    SHOW_INFO_TAB
}
