/*
 * Callback receiving only a requestId, registered through
 * subscribeFinishSteuernTouchCommandMemory.
 */
package com.sysalio.connected.sdk.remoting.tc.diagnosticsjob;

public interface DiagnosticsJobFinishSteuernTouchCommandMemoryListener {
    void onFinishSteuernTouchCommandMemory(Integer requestId);
}
