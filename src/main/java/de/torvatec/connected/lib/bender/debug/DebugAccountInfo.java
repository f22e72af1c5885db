/*
 * Read-only names for the debug screen's account section.
 */
package de.torvatec.connected.lib.bender.debug;

/**
 * The signed-in user and the active vehicle, as the debug screen shows them.
 */
public interface DebugAccountInfo {
    String getUserName();

    String getVehicleName();
}
