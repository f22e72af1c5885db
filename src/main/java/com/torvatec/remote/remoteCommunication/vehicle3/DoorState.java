/*
 * Door positions: closed, intermediate, open, or invalid.
 */
package com.torvatec.remote.remoteCommunication.vehicle3;

public enum DoorState {
    CLOSED,
    INTERMEDIATE,
    OPEN,
    INVALID
}
