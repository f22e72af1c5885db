/*
 * Reports pairing completion with an app id and blob, or an abort with a reason.
 */
package com.sysalio.connected.sdk.remoting.pairing;

public interface PairingListener {

    void onCompleted(String appid, byte[] certificatePrivateBlob);

    void onAborted(PairingCancellationReason reason, String message);
}
