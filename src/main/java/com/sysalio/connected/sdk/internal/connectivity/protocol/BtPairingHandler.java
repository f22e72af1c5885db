/*
 * Starts Bluetooth pairing with a head unit by address and reports progress to registered
 * BtPairingCallback listeners.
 */
package com.sysalio.connected.sdk.internal.connectivity.protocol;

public interface BtPairingHandler {

    void registerCallback(BtPairingCallback callback);

    void unregisterCallback(BtPairingCallback callback);

    void requestPairing(String headUnitBtAddress) throws IllegalStateException, IllegalArgumentException;
}
