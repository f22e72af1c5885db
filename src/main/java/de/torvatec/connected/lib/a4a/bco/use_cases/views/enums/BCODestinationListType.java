/*
 * Six constants naming destination list kinds, with INVALID first.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views.enums;

public enum BCODestinationListType {

    INVALID,
    RECENT,
    FREQUENT,
    PARKING,
    GAS_STATIONS,
    CHARGING_STATIONS;

}
