/*
 * Lists the five states a download can be in, with no transitions defined.
 */
package de.torvatec.connected.lib.remote_software_update.model;

/**
 * RSU Download state.
 */
public enum RsuDownloadState {
    DOWNLOADING,
    FINISHED,
    IDLE,
    ERROR,
    PAUSED
}
