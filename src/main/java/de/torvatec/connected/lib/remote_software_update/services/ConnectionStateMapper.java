/*
 * Pulls the ConnectionState2 out of each ConnectionData emission. RsuServiceImpl's constructor
 * maps the connection manager's stream through the shared INSTANCE, and apply only delegates to
 * getConnectionState.
 */
package de.torvatec.connected.lib.remote_software_update.services;

import de.torvatec.connected.lib.mgu.state.ConnectionData;
import de.torvatec.connected.lib.mgu.state.ConnectionState2;

import io.reactivex.functions.Function;

final class ConnectionStateMapper implements Function<ConnectionData,
    ConnectionState2> {

    public static final ConnectionStateMapper INSTANCE = new ConnectionStateMapper();

    public final ConnectionState2 getConnectionState(ConnectionData mguConnectionState) {
        return mguConnectionState.getConnectionState();
    }

    @Override public ConnectionState2 apply(ConnectionData connectionData) {
        return getConnectionState(connectionData);
    }
}
