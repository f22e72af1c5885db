/*
 * Callback receiving only a requestId, registered through
 * subscribeFinishStatusTouchCommandBattery.
 */
package com.sysalio.connected.sdk.remoting.tc.diagnosticsjob;

public interface DiagnosticsJobFinishStatusTouchCommandBatteryListener {
    void onFinishStatusTouchCommandBattery(Integer requestId);
}
