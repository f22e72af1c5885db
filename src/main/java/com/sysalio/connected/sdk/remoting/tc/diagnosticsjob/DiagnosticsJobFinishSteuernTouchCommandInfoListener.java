/*
 * Callback receiving only a requestId, registered through subscribeFinishSteuernTouchCommandInfo.
 */
package com.sysalio.connected.sdk.remoting.tc.diagnosticsjob;

public interface DiagnosticsJobFinishSteuernTouchCommandInfoListener {
    void onFinishSteuernTouchCommandInfo(Integer requestId);
}
