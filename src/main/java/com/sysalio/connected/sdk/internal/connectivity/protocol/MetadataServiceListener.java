/*
 * Callbacks for decoded channel messages; compared with DeviceManagerServiceListener, it adds
 * onReadyToStart and lacks the Bluetooth pairing callback.
 */
package com.sysalio.connected.sdk.internal.connectivity.protocol;

public interface MetadataServiceListener {

    public void onReadyToStart();

    public void onHeadUnitHello(HeadUnitHelloMessage message);

    public void onCorruptedMessage(byte[] corruptData);

    public void onErrorMessage(ErrorMessageHUCE message);

    public void onWifiPairingRequest(WifiPairingRequestMessage message);

}
