/*
 * Callback receiving only a requestId, registered through subscribeFinishStatusTouchCommandInfo.
 */
package com.sysalio.connected.sdk.remoting.tc.diagnosticsjob;

public interface DiagnosticsJobFinishStatusTouchCommandInfoListener {
    void onFinishStatusTouchCommandInfo(Integer requestId);
}
