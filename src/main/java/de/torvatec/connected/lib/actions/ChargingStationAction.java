/*
 * Two charging-station action constants, one for filters and one for the website.
 */
package de.torvatec.connected.lib.actions;

public enum ChargingStationAction {
    CHARGING_STATION_FILTERS, CHARGING_STATION_WEBSITE
}
