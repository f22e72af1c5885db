package com.torvatec.remote.remoteCommunication.vehicle3;

/**
 * Window positions, with separate tilt variants and an invalid case.
 */
public enum WindowState {
    CLOSED,
    INTERMEDIATE,
    OPEN,
    INTERMEDIATE_TILT,
    OPEN_TILT,
    INVALID
}
