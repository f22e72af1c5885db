/*
 * Callback given a handle, requestId and parameter, registered through
 * subscribeRequestSteuernTouchCommandInfo.
 */
package com.sysalio.connected.sdk.remoting.tc.diagnosticsjob;

public interface DiagnosticsJobRequestSteuernTouchCommandInfoListener {
    void onRequestSteuernTouchCommandInfo(Long handle, Integer requestId, String parameter);
}
