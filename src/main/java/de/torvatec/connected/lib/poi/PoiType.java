/*
 * Point-of-interest categories; their names become the analytics POI category value.
 */
package de.torvatec.connected.lib.poi;

/**
 * POI subtypes.
 */
public enum PoiType {
    CHARGING_STATION,
    DEALER,
    FUEL,
    PARKING
}
