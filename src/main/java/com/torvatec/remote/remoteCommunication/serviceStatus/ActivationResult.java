/*
 * Outcome values read into RemoteServiceActivationStatus, matched by constant name.
 */
package com.torvatec.remote.remoteCommunication.serviceStatus;

public enum ActivationResult {
    OK,
    ORDER_IN_PROGRESS,
    ERROR;

    private ActivationResult() {
    }
}
