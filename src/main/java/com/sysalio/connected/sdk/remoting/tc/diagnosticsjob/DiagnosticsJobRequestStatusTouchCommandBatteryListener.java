/*
 * Callback given a handle and requestId, registered through
 * subscribeRequestStatusTouchCommandBattery.
 */
package com.sysalio.connected.sdk.remoting.tc.diagnosticsjob;

public interface DiagnosticsJobRequestStatusTouchCommandBatteryListener {
    void onRequestStatusTouchCommandBattery(Long handle, Integer requestId);
}
