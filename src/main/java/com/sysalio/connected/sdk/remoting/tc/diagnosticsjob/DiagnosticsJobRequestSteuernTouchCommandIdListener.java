/*
 * Callback given a handle, requestId and parameter, registered through
 * subscribeRequestSteuernTouchCommandId.
 */
package com.sysalio.connected.sdk.remoting.tc.diagnosticsjob;

public interface DiagnosticsJobRequestSteuernTouchCommandIdListener {
    void onRequestSteuernTouchCommandId(Long handle, Integer requestId, String parameter);
}
