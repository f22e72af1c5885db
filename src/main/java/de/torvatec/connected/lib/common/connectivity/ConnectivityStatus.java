/*
 * Exposes connectivity as a Boolean change stream plus two instant checks.
 */
package de.torvatec.connected.lib.common.connectivity;

import io.reactivex.Observable;

public interface ConnectivityStatus {
    Observable<Boolean> connectivityChanges();

    boolean isConnected();

    boolean isOnline();
}
