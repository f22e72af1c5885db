/*
 * Callback receiving only a requestId, registered through
 * subscribeFinishSteuernTouchCommandBattery.
 */
package com.sysalio.connected.sdk.remoting.tc.diagnosticsjob;

public interface DiagnosticsJobFinishSteuernTouchCommandBatteryListener {
    void onFinishSteuernTouchCommandBattery(Integer requestId);
}
