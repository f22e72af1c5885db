package de.torvatec.connected.lib.common.connectivity;

import io.a.p;

/**
 * Observable stream plus synchronous checks of the current connection state.
 */
public interface ConnectivityStatus {
    p<Boolean> connectivityChanges();

    boolean isConnected();

    boolean isOnline();
}
