/*
 * Holds the last command RsuServiceScheduler sent to RsuService: started or stopped.
 */
package de.torvatec.connected.lib.remote_software_update.services;

public enum RsuServiceState {
    STARTED,
    STOPPED
}
