/*
 * Adapts the connection manager's state stream to a connected flag, and hands out the software
 * update adapter of the connection last seen on that stream.
 */
package de.torvatec.connected.lib.remote_software_update.connection;

import com.sysalio.connected.sdk.connectivity.lifecycle.CarConnection;
import com.sysalio.connected.sdk.remoting.AdapterConnectionException;
import com.sysalio.connected.sdk.remoting.rsu.RsuAdapter;
import de.torvatec.connected.lib.mgu.connection.ConnectionManager2;
import de.torvatec.connected.lib.mgu.state.ConnectionData;
import de.torvatec.connected.lib.mgu.state.ConnectionState2;
import io.reactivex.Observable;

/**
 * Upload side of the vehicle connection managed by the MGU connection manager.
 */
public final class MguRsuStatusProvider implements RsuStatusProvider {
    private final ConnectionManager2 connectionManager;
    /**
     * Written on the stream's thread and read by getRsuAdapter on others. It is only updated while
     * observeConnected has a subscriber, and stays null before the first emission.
     */
    private volatile ConnectionData latest;

    public MguRsuStatusProvider(ConnectionManager2 mguConnectionService) {
        this.connectionManager = mguConnectionService;
    }

    @Override
    public Observable<Boolean> observeConnected() {
        // A CONNECTED state without a car connection counts as disconnected, and repeated equal
        // values are dropped.
        return connectionManager.getConnectionStateStream()
                .doOnNext(data -> latest = data)
                .map(data -> data.getConnectionState() == ConnectionState2.CONNECTED && data.getCarConnection() != null)
                .distinctUntilChanged();
    }

    @Override
    public RsuAdapter getRsuAdapter() {
        ConnectionData data = latest;
        CarConnection connection = data != null && data.getConnectionState() == ConnectionState2.CONNECTED
                ? data.getCarConnection() : null;
        if (connection == null) {
            throw new IllegalStateException("No vehicle connected");
        }
        try {
            return connection.getAdapter(RsuAdapter.class);
        } catch (AdapterConnectionException e) {
            throw new IllegalStateException("No software update adapter on the vehicle connection", e);
        }
    }
}
