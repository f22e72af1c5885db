/*
 * Callback receiving only a requestId, registered through subscribeFinishStatusTouchCommandMemory.
 */
package com.sysalio.connected.sdk.remoting.tc.diagnosticsjob;

public interface DiagnosticsJobFinishStatusTouchCommandMemoryListener {
    void onFinishStatusTouchCommandMemory(Integer requestId);
}
