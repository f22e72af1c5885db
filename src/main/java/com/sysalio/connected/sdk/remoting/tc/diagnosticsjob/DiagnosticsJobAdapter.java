/*
 * Declares the diagnostics-job exchange for four touch command targets, Battery, Id, Info and
 * Memory, each in a Status and a Steuern variant. For each of the eight, a request listener is
 * given a handle and a requestId, and a respond method takes a handle and a requestId together
 * with a result. A finish listener is given only the requestId. Status requests carry nothing more
 * and are answered with a result wrapper; Steuern requests add a String parameter and are answered
 * with a Long. Every listener type has its own subscribe and unsubscribe method.
 */
package com.sysalio.connected.sdk.remoting.tc.diagnosticsjob;

import com.sysalio.connected.sdk.remoting.Adapter;
import com.sysalio.connected.sdk.remoting.tc.structs.StatusTouchCommandBatteryResultWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.StatusTouchCommandIdResultWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.StatusTouchCommandInfoResultWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.StatusTouchCommandMemoryResultWrapper;

public interface DiagnosticsJobAdapter extends Adapter {
    /**
     * Each Status respond method takes the result wrapper for its own target, for example a
     * StatusTouchCommandBatteryResultWrapper for Battery. The handle is a Long and the requestId
     * an Integer, the same types the request listeners receive.
     */
    void respondStatusTouchCommandBattery(Long handle, Integer requestId, StatusTouchCommandBatteryResultWrapper statusTouchCommandBatteryResultWrapper);

    void respondStatusTouchCommandId(Long handle, Integer requestId, StatusTouchCommandIdResultWrapper statusTouchCommandIdResultWrapper);

    void respondStatusTouchCommandInfo(Long handle, Integer requestId, StatusTouchCommandInfoResultWrapper statusTouchCommandInfoResultWrapper);

    void respondStatusTouchCommandMemory(Long handle, Integer requestId, StatusTouchCommandMemoryResultWrapper statusTouchCommandMemoryResultWrapper);

    /**
     * The Steuern respond methods take a Long result in place of a wrapper and otherwise mirror
     * the Status ones.
     */
    void respondSteuernTouchCommandBattery(Long handle, Integer requestId, Long result);

    void respondSteuernTouchCommandId(Long handle, Integer requestId, Long result);

    void respondSteuernTouchCommandInfo(Long handle, Integer requestId, Long result);

    void respondSteuernTouchCommandMemory(Long handle, Integer requestId, Long result);

    /**
     * Finish subscriptions come first; each takes a listener whose callback receives only the
     * requestId, with no handle.
     */
    void subscribeFinishStatusTouchCommandBattery(DiagnosticsJobFinishStatusTouchCommandBatteryListener diagnosticsJobFinishStatusTouchCommandBatteryListener);

    void subscribeFinishStatusTouchCommandId(DiagnosticsJobFinishStatusTouchCommandIdListener diagnosticsJobFinishStatusTouchCommandIdListener);

    void subscribeFinishStatusTouchCommandInfo(DiagnosticsJobFinishStatusTouchCommandInfoListener diagnosticsJobFinishStatusTouchCommandInfoListener);

    void subscribeFinishStatusTouchCommandMemory(DiagnosticsJobFinishStatusTouchCommandMemoryListener diagnosticsJobFinishStatusTouchCommandMemoryListener);

    /**
     * The Steuern finish listeners have the same callback, taking only a requestId, as the Status
     * ones.
     */
    void subscribeFinishSteuernTouchCommandBattery(DiagnosticsJobFinishSteuernTouchCommandBatteryListener diagnosticsJobFinishSteuernTouchCommandBatteryListener);

    void subscribeFinishSteuernTouchCommandId(DiagnosticsJobFinishSteuernTouchCommandIdListener diagnosticsJobFinishSteuernTouchCommandIdListener);

    void subscribeFinishSteuernTouchCommandInfo(DiagnosticsJobFinishSteuernTouchCommandInfoListener diagnosticsJobFinishSteuernTouchCommandInfoListener);

    void subscribeFinishSteuernTouchCommandMemory(DiagnosticsJobFinishSteuernTouchCommandMemoryListener diagnosticsJobFinishSteuernTouchCommandMemoryListener);

    /**
     * The Status request listeners' callbacks receive a handle and then a requestId, the same
     * order in which the respond methods above take them.
     */
    void subscribeRequestStatusTouchCommandBattery(DiagnosticsJobRequestStatusTouchCommandBatteryListener diagnosticsJobRequestStatusTouchCommandBatteryListener);

    void subscribeRequestStatusTouchCommandId(DiagnosticsJobRequestStatusTouchCommandIdListener diagnosticsJobRequestStatusTouchCommandIdListener);

    void subscribeRequestStatusTouchCommandInfo(DiagnosticsJobRequestStatusTouchCommandInfoListener diagnosticsJobRequestStatusTouchCommandInfoListener);

    void subscribeRequestStatusTouchCommandMemory(DiagnosticsJobRequestStatusTouchCommandMemoryListener diagnosticsJobRequestStatusTouchCommandMemoryListener);

    /**
     * Steuern request listeners also receive a String parameter after the requestId; the Status
     * ones receive no parameter.
     */
    void subscribeRequestSteuernTouchCommandBattery(DiagnosticsJobRequestSteuernTouchCommandBatteryListener diagnosticsJobRequestSteuernTouchCommandBatteryListener);

    void subscribeRequestSteuernTouchCommandId(DiagnosticsJobRequestSteuernTouchCommandIdListener diagnosticsJobRequestSteuernTouchCommandIdListener);

    void subscribeRequestSteuernTouchCommandInfo(DiagnosticsJobRequestSteuernTouchCommandInfoListener diagnosticsJobRequestSteuernTouchCommandInfoListener);

    void subscribeRequestSteuernTouchCommandMemory(DiagnosticsJobRequestSteuernTouchCommandMemoryListener diagnosticsJobRequestSteuernTouchCommandMemoryListener);

    /**
     * Each unsubscribe method takes the same listener type as the subscribe method with the
     * matching name, in the same Finish-then-Request order.
     */
    void unsubscribeFinishStatusTouchCommandBattery(DiagnosticsJobFinishStatusTouchCommandBatteryListener diagnosticsJobFinishStatusTouchCommandBatteryListener);

    void unsubscribeFinishStatusTouchCommandId(DiagnosticsJobFinishStatusTouchCommandIdListener diagnosticsJobFinishStatusTouchCommandIdListener);

    void unsubscribeFinishStatusTouchCommandInfo(DiagnosticsJobFinishStatusTouchCommandInfoListener diagnosticsJobFinishStatusTouchCommandInfoListener);

    void unsubscribeFinishStatusTouchCommandMemory(DiagnosticsJobFinishStatusTouchCommandMemoryListener diagnosticsJobFinishStatusTouchCommandMemoryListener);

    /**
     * The Steuern finish unsubscriptions follow the Status block above, target by target: Battery,
     * Id, Info, Memory.
     */
    void unsubscribeFinishSteuernTouchCommandBattery(DiagnosticsJobFinishSteuernTouchCommandBatteryListener diagnosticsJobFinishSteuernTouchCommandBatteryListener);

    void unsubscribeFinishSteuernTouchCommandId(DiagnosticsJobFinishSteuernTouchCommandIdListener diagnosticsJobFinishSteuernTouchCommandIdListener);

    void unsubscribeFinishSteuernTouchCommandInfo(DiagnosticsJobFinishSteuernTouchCommandInfoListener diagnosticsJobFinishSteuernTouchCommandInfoListener);

    void unsubscribeFinishSteuernTouchCommandMemory(DiagnosticsJobFinishSteuernTouchCommandMemoryListener diagnosticsJobFinishSteuernTouchCommandMemoryListener);

    /**
     * These Request unsubscriptions, Status first, match the subscribeRequestStatusTouchCommand
     * methods one to one.
     */
    void unsubscribeRequestStatusTouchCommandBattery(DiagnosticsJobRequestStatusTouchCommandBatteryListener diagnosticsJobRequestStatusTouchCommandBatteryListener);

    void unsubscribeRequestStatusTouchCommandId(DiagnosticsJobRequestStatusTouchCommandIdListener diagnosticsJobRequestStatusTouchCommandIdListener);

    void unsubscribeRequestStatusTouchCommandInfo(DiagnosticsJobRequestStatusTouchCommandInfoListener diagnosticsJobRequestStatusTouchCommandInfoListener);

    void unsubscribeRequestStatusTouchCommandMemory(DiagnosticsJobRequestStatusTouchCommandMemoryListener diagnosticsJobRequestStatusTouchCommandMemoryListener);

    /**
     * Steuern request unsubscriptions close the list, giving sixteen unsubscribe methods, one for
     * each subscribe method.
     */
    void unsubscribeRequestSteuernTouchCommandBattery(DiagnosticsJobRequestSteuernTouchCommandBatteryListener diagnosticsJobRequestSteuernTouchCommandBatteryListener);

    void unsubscribeRequestSteuernTouchCommandId(DiagnosticsJobRequestSteuernTouchCommandIdListener diagnosticsJobRequestSteuernTouchCommandIdListener);

    void unsubscribeRequestSteuernTouchCommandInfo(DiagnosticsJobRequestSteuernTouchCommandInfoListener diagnosticsJobRequestSteuernTouchCommandInfoListener);

    void unsubscribeRequestSteuernTouchCommandMemory(DiagnosticsJobRequestSteuernTouchCommandMemoryListener diagnosticsJobRequestSteuernTouchCommandMemoryListener);
}
