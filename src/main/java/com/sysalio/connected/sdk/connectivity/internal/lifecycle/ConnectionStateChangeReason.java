/*
 * Lists the reasons a car connection state can change; GenericCarConnectionNotifier broadcasts a
 * reason by its name(), so renaming a constant changes the string receivers get.
 */
package com.sysalio.connected.sdk.connectivity.internal.lifecycle;

public enum ConnectionStateChangeReason {
    UNKNOWN,
    STOPPED,
    WIFI_DISCONNECTED,
    ETCH_EXCEPTION,
    ETCH_DISCONNECTED,
    PAIRING_ERROR,
    PAIRING_NO_SUCCESS,
    TOO_MANY_TC_DEVICES,
    A4A_SERVICE_NOT_AVAILABLE,
    A4A_SERVICE_IS_REFUSED,
    ETCH_IDL_VERSION_HIGHER_THAN_CAR,
    ETCH_IDL_VERSION_LOWER_THAN_CAR,
    ETCH_VERSION_NOT_VERIFIED,
    DEVICE_MANAGER_CONNECTION_LOST,
    SSL_HANDSHAKE_EXCEPTION,
    SSL_PROTOCOL_EXCEPTION
}
