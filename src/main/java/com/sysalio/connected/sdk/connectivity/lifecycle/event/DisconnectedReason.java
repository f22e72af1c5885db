package com.sysalio.connected.sdk.connectivity.lifecycle.event;

/**
 * Reasons why a car connection was closed.
 */
public enum DisconnectedReason {

    /** Could be a identified reason but not enough data for this is available. */
    UNKNOWN,

    /** The connection was stopped by the client. */
    STOPPED,

    /** The WIFI connection was disconnected or connection lost. */
    WIFI_DISCONNECTED,

    /** An exception occurred in the Etch communication. */
    ETCH_EXCEPTION,

    /**
     * There was an error on pairing with the car.
     */
    PAIRING_ERROR,

    /**
     * It was not possible to pair with the car. The system finished the pairing process without an
     * error but the result was not expected.
     */
    PAIRING_NO_SUCCESS,

    /**
     * Too many transport channel devices in use, no more connections possible
     */
    TOO_MANY_TC_DEVICES,

    /**
     * The A4ADaemon service was not available. Check whether the app has the required
     * connected service permission.
     */
    A4A_SERVICE_NOT_AVAILABLE,

    /**
     * The connection to the device manager was lost.
     */
    DEVICE_MANAGER_CONNECTION_LOST
}
