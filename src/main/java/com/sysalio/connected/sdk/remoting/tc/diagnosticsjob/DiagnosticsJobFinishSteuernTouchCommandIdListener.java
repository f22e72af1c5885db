/*
 * Callback receiving only a requestId, registered through subscribeFinishSteuernTouchCommandId.
 */
package com.sysalio.connected.sdk.remoting.tc.diagnosticsjob;

public interface DiagnosticsJobFinishSteuernTouchCommandIdListener {
    void onFinishSteuernTouchCommandId(Integer requestId);
}
