/*
 * Two hooks with no arguments or results; implementations supply all the behavior.
 */
package de.torvatec.connected.lib.remote_software_update.connection;

/**
 * Keeps the device awake while an update is uploaded to the vehicle.
 */
public interface WakeLockManager {

    void acquire();

    void release();
}
