package com.sysalio.connected.sdk.internal.connectivity.transport;

/**
 * Notified by the Bluetooth socket whenever a read or write on the SPP link fails.
 */
public interface SppDisconnectedCallback {
    /**
     * Invoked when SPP connection is disconnected.
     */
    void onSppDisconnected();
}
