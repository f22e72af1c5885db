/*
 * Callbacks for each kind of message decoded from the device manager channel;
 * DeviceManagerServiceImpl implements them and registers itself with the channel.
 */
package com.sysalio.connected.sdk.internal.connectivity.protocol;

public interface DeviceManagerServiceListener {

    void onHeadUnitHello(HeadUnitHelloMessage message);

    void onCorruptedMessage(byte[] corruptData);

    void onErrorMessage(ErrorMessageHUCE message);

    void onWifiPairingRequest(WifiPairingRequestMessage message);

    void onBtPairingRequest(BtPairingRequestMessage message);

}
