/*
 * Four result values for a history entry, matched by constant name.
 */
package com.torvatec.remote.remoteCommunication.serviceStatus;

public enum RemoteHistoryStatusResult {
    CHANGED,
    NOT_CHANGED,
    MAY_HAVE_CHANGED,
    UNKNOWN;

    private RemoteHistoryStatusResult() {
    }
}
