/*
 * Callbacks that DeviceManagerChannelImpl fires for lost, failed and ready connections.
 */
package com.sysalio.connected.sdk.internal.connectivity.protocol.transport;

public interface DeviceManagerChannelListener {
    void onConnectionLost();

    void onReadyToStart();

    void onConnectFailed();
}
