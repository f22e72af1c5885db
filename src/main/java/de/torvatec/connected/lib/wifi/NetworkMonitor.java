package de.torvatec.connected.lib.wifi;

import io.reactivex.Observable;

/**
 * Observes the current network status of the application.
 */

public interface NetworkMonitor {

    /**
     * Listen to network type change and other network specific event.
     * @return an observable emitting the network types.
     */
    Observable<NetworkType> observeNetworkType();

    /**
     * Listen to network connection status changes.
     * @return an observable emitting true or false on network connected and disconnected.
     */
    Observable<Boolean> observeConnected();

}
