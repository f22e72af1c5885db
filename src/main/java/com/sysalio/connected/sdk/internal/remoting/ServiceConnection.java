package com.sysalio.connected.sdk.internal.remoting;

import com.sysalio.connected.sdk.remoting.ConnectionStateListener;
import com.sysalio.connected.sdk.remoting.ServiceConnectionException;

/**
 * The {@link ServiceConnection} is responsible for the access to a remote
 * service.
 */
public interface ServiceConnection {

    /**
     * Registers a
     * {@link ConnectionStateListener} with this {@link ServiceConnection}.
     *
     * @param listener the {@link ConnectionStateListener} to register
     */
    void register(ConnectionStateListener listener);

    /**
     * Unregisters a
     * {@link ConnectionStateListener} from this {@link ServiceConnection}.
     *
     * @param listener the {@link ConnectionStateListener} to unregister
     */
    void unregister(ConnectionStateListener listener);

    /**
     * Connect to the service.
     *
     * @param timeout The timeout to use.
     * @throws ServiceConnectionException if connecting fails.
     */
    void connect(int timeout) throws ServiceConnectionException;

    /**
     * Disconnect from the service.
     *
     * @param timeout The timeout to use.
     * @throws ServiceConnectionException if disconnecting fails.
     */
    void disconnect(int timeout) throws ServiceConnectionException;

    /**
     * Identifies this implementation as still connected and usable.
     *
     * @return A value <code>true</code> if connection could be used. Otherwise
     *         it has
     *         to be connected again before using it.
     */
    boolean isConnected();

    /**
     * Register a {@link ServiceConnectionClient}
     */
    public void registerClient(ServiceConnectionClient client);

    /**
     * Release a {@link ServiceConnectionClient}
     */
    public void releaseClient(ServiceConnectionClient client);
}
