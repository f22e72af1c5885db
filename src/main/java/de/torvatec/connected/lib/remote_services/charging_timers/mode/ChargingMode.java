/*
 * Lists three charging modes as plain constants that carry no data.
 */
package de.torvatec.connected.lib.remote_services.charging_timers.mode;

public enum ChargingMode {

    IMMEDIATE,
    SMART,
    CHEAP_WINDOW

}
