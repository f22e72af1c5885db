/*
 * Lock levels from unlocked through selective and locked to secured, plus invalid.
 */
package com.torvatec.remote.remoteCommunication.vehicle3;

public enum LockState {
    UNLOCKED,
    SELECTIVE_LOCKED,
    LOCKED,
    SECURED,
    INVALID
}
