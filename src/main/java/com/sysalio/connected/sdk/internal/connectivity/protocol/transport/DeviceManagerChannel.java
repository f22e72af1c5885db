package com.sysalio.connected.sdk.internal.connectivity.protocol.transport;

import com.sysalio.connected.sdk.internal.connectivity.protocol.ConnectivityMessage;
import com.sysalio.connected.sdk.internal.connectivity.protocol.DeviceManagerServiceListener;
import com.sysalio.connected.sdk.internal.connectivity.transport.TransportServiceType;

/**
 * This interface serves as a communication facade over a transport service and dispatches to
 * the {@link DeviceManagerServiceListener} and the {@link DeviceManagerChannelListener}.
 */
public interface DeviceManagerChannel {

    /**
     * Register a {@link DeviceManagerServiceListener} which will be notified about received head unit messages.
     *
     * @param listener the {@link DeviceManagerServiceListener} instance
     */
    void register(DeviceManagerServiceListener listener);

    /**
     * Register a {@link DeviceManagerChannelListener} which will be used to react on ReadyToStart, ConnectLost and ConnectFailed events.
     *
     * @param listener the {@link DeviceManagerChannelListener} instance
     */
    void register(DeviceManagerChannelListener listener);

    /**
     * Unregister a {@link DeviceManagerServiceListener}
     *
     * @param listener the {@link DeviceManagerServiceListener} instance
     */
    void unregister(DeviceManagerServiceListener listener);

    /**
     * Unregister a {@link DeviceManagerChannelListener}
     *
     * @param listener the {@link DeviceManagerChannelListener} instance
     */
    void unregister(DeviceManagerChannelListener listener);

    /**
     * Returns the type of the underlying transport service
     *
     * @return the type of the used transport service
     */
    TransportServiceType getTransportServiceType();

    /**
     * Connects the underlying transport service
     */
    void connect();

    /**
     * Close the {@link DeviceManagerChannel}; this stops the underlying transport service
     */
    void close();

    /**
     * Send message to Head Unit
     *
     * @param connectivityMessage the message which will be sent to the head unit
     */
    void send(ConnectivityMessage connectivityMessage);
}
