/*
 * Listener for the start and the outcomes of a Bluetooth pairing request.
 */
package com.sysalio.connected.sdk.internal.connectivity.protocol;

public interface BtPairingCallback {

    void onStarted();

    void onSuccess();

    void onUserDeclined();

    void onError();
}
