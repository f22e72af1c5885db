/*
 * Declares the contract for a connection context: registering and removing CarConnectionListeners,
 * sending internal connection events with or without extras, and reporting CarConnectionError
 * values. CarConnectionImpl passes each listener to both its car and service contexts.
 */
package com.sysalio.connected.sdk.connectivity.internal.lifecycle;

import com.sysalio.connected.sdk.connectivity.lifecycle.CarConnectionListener;
import com.sysalio.connected.sdk.connectivity.lifecycle.exceptions.CarConnectionError;
import com.sysalio.connected.sdk.internal.connectivity.connectionstate.InternalConnectionEvent;

import java.io.Serializable;
import java.util.Map;

public interface ConnectionContext {

    /**
     * Coarse connection states; WIFI_CONNECTED is a value distinct from CONNECTED.
     */
    enum ConnectionState {
        WIFI_CONNECTED,
        CONNECTED,
        CONNECTING,
        DISCONNECTED
    }

    /**
     * Registers a {@link CarConnectionListener}.
     *
     * @param listener to be registered
     */
    void registerCarConnectionListener(final CarConnectionListener listener);

    /**
     * Unregisters a {@link CarConnectionListener}.
     *
     * @param listener to be unregistered
     */
    void unregisterCarConnectionListener(final CarConnectionListener listener);

    /**
     * Sends an {@link InternalConnectionEvent}.
     */
    void sendInternalConnectionEvent(final InternalConnectionEvent event);

    /**
     * Overload that also carries extras, keyed by string, whose values must be Serializable.
     */
    void sendInternalConnectionEvent(final InternalConnectionEvent event,
                                     final Map<String, Serializable> extras);

    void sendCarConnectionError(CarConnectionError errorMessage);

}
