/*
 * Callback given a handle and requestId, registered through
 * subscribeRequestStatusTouchCommandInfo.
 */
package com.sysalio.connected.sdk.remoting.tc.diagnosticsjob;

public interface DiagnosticsJobRequestStatusTouchCommandInfoListener {
    void onRequestStatusTouchCommandInfo(Long handle, Integer requestId);
}
