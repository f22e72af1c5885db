/*
 * Callback given a handle and requestId, registered through
 * subscribeRequestStatusTouchCommandMemory.
 */
package com.sysalio.connected.sdk.remoting.tc.diagnosticsjob;

public interface DiagnosticsJobRequestStatusTouchCommandMemoryListener {
    void onRequestStatusTouchCommandMemory(Long handle, Integer requestId);
}
