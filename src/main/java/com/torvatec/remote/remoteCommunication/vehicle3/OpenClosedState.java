/*
 * A plain open or closed state with an invalid case.
 */
package com.torvatec.remote.remoteCommunication.vehicle3;

public enum OpenClosedState {
    OPEN,
    CLOSED,
    INVALID
}
