/*
 * Two operation values, serialized by Gson under their constant names.
 */
package com.torvatec.remote.remoteCommunication.serviceStatus;

public enum ActivationOperationType {
    ACTIVATE,
    DEACTIVATE;

    private ActivationOperationType() {
    }
}
