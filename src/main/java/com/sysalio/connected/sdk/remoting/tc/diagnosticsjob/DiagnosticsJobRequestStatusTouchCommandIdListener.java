/*
 * Callback given a handle and requestId, registered through subscribeRequestStatusTouchCommandId.
 */
package com.sysalio.connected.sdk.remoting.tc.diagnosticsjob;

public interface DiagnosticsJobRequestStatusTouchCommandIdListener {
    void onRequestStatusTouchCommandId(Long handle, Integer requestId);
}
