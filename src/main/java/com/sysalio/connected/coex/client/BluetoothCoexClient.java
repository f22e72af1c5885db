package com.sysalio.connected.coex.client;

/**
 * Contract a component implements to take part in Bluetooth coexistence: lifecycle via
 * activate/deactivate and a handshake per address.
 */
public interface BluetoothCoexClient {

    /**
     * Activates this instance.
     */
    void activate();

    /**
     * De-activates this instance.
     */
    void deactivate();

    /**
     * Starts the Bluetooth handshake with the given address.
     *
     * @param address
     *            the BT MAC address
     */
    void startBluetooth(String address);

    /**
     * Stops BT
     */
    void stopBluetooth();
}
