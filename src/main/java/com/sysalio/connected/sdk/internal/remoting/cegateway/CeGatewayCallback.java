/*
 * Declares a listener with five KPI data handlers, each taking one KpiBroadcastData, and three RSU
 * file transfer handlers.
 */
package com.sysalio.connected.sdk.internal.remoting.cegateway;

/**
 * Callback for KPI broadcast data and RSU file transfer events from the CeGateway.
 */
public interface CeGatewayCallback {

    void KpiOnData1(CeGatewayInternal.KpiBroadcastData broadcastData);

    void KpiOnData2(CeGatewayInternal.KpiBroadcastData broadcastData);

    void KpiOnData3(CeGatewayInternal.KpiBroadcastData broadcastData);

    void KpiOnData4(CeGatewayInternal.KpiBroadcastData broadcastData);

    void KpiOnData5(CeGatewayInternal.KpiBroadcastData broadcastData);

    /**
     * Only the request carries both paths and the expected size; the abort and received events
     * pass just the Integer fileId.
     */
    void RsuOnRequestFile(String gatewayPath, String targetPath, Long expectedSize, Integer fileId);

    void RsuOnAbortRequestFile(Integer fileId);

    void RsuOnReceivedFile(Integer fileId);
}
