/*
 * Callback given a handle, a requestId and a String parameter, registered through
 * subscribeRequestSteuernTouchCommandBattery.
 */
package com.sysalio.connected.sdk.remoting.tc.diagnosticsjob;

public interface DiagnosticsJobRequestSteuernTouchCommandBatteryListener {
    void onRequestSteuernTouchCommandBattery(Long handle, Integer requestId, String parameter);
}
