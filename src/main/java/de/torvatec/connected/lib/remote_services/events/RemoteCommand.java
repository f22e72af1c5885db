/*
 * Names the remote service commands as plain constants that carry no data.
 */
package de.torvatec.connected.lib.remote_services.events;

/**
 * The remote service commands.
 */
public enum RemoteCommand {
    LOCK,
    UNLOCK,
    HORN,
    HEADLIGHTS,
    CLIMATE_CONTROL,
    CLIMATE_TIMER,
    DEACTIVATE_CLIMATE_TIMER,
    CHARGING_TIMER,
    REMOTE_360
}
