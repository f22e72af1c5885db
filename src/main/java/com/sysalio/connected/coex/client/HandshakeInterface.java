package com.sysalio.connected.coex.client;

/**
 * Implemented by each component to perform its own Bluetooth handshake; the coex client only
 * reports the result as events.
 */
public interface HandshakeInterface {

    /**
     * Activates this instance.
     */
    void activate();

    /**
     * De-activates this instance.
     */
    void deactivate();

    /**
     * Start a handshake for the specified address.
     *
     * @param address
     *            the MAC address
     * @return true if handshake was successful
     */
    boolean doHandshake(String address);
}
