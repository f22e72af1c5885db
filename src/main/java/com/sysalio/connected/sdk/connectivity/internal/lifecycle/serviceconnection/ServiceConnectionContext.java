/*
 * Operations the service connection states call on their context: starting and stopping the Etch
 * connection of one service type, reporting its state, running the Etch version check and fetching
 * adapters, plus two cleanup calls used after exceptions.
 */
package com.sysalio.connected.sdk.connectivity.internal.lifecycle.serviceconnection;

import com.sysalio.connected.sdk.connectivity.internal.lifecycle.ConnectionContext;
import com.sysalio.connected.sdk.connectivity.internal.lifecycle.ConnectionStateWrapper;
import com.sysalio.connected.sdk.remoting.Adapter;
import com.sysalio.connected.sdk.remoting.AdapterConnectionException;
import com.sysalio.connected.sdk.remoting.ConnectionManagerProvider;

public interface ServiceConnectionContext extends ConnectionContext {
    void startEtchConnection(ConnectionManagerProvider.ServiceConnectionType serviceConnectionType);

    void stopEtchConnection(ConnectionManagerProvider.ServiceConnectionType serviceConnectionType);

    void setConnectionState(ConnectionStateWrapper connectionStateWrapper,
            ConnectionManagerProvider.ServiceConnectionType serviceConnectionType);

    /**
     * Triggers checking ETCH version between headunit and CSDK
     *
     * @param type connection manager type
     */
    void checkEtchVersion(ConnectionManagerProvider.ServiceConnectionType type);

    <T extends Adapter> T getAdapter(Class<T> adapterClass) throws AdapterConnectionException;

    /**
     * In ServiceConnectionContextImpl this stops every service type, drops the held managers and
     * sends an SSL_HANDSHAKE_EXCEPTION internal event.
     */
    void deleteCertificate();

    /**
     * Releases existing connection manager
     */
    void clearConnectionManagerOnException();
}
