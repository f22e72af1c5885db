/*
 * Callback given a handle, a requestId and a String parameter, registered through
 * subscribeRequestSteuernTouchCommandMemory.
 */
package com.sysalio.connected.sdk.remoting.tc.diagnosticsjob;

public interface DiagnosticsJobRequestSteuernTouchCommandMemoryListener {
    void onRequestSteuernTouchCommandMemory(Long handle, Integer requestId, String parameter);
}
