/*
 * Callback receiving only a requestId, registered through subscribeFinishStatusTouchCommandId.
 */
package com.sysalio.connected.sdk.remoting.tc.diagnosticsjob;

public interface DiagnosticsJobFinishStatusTouchCommandIdListener {
    void onFinishStatusTouchCommandId(Integer requestId);
}
