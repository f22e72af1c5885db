/*
 * Declares fetch, echo and ping triggers that each return a long, and broadcasts started and
 * stopped by id and delivered to a registered listener.
 */
package com.sysalio.connected.sdk.remoting.kpi;

import com.sysalio.connected.sdk.remoting.Adapter;

public interface KpiAdapter extends Adapter {

    long triggerFetch(int size);

    long triggerEcho(String payload);

    long triggerPing(String hostname);

    void startBroadcast(Integer id, int interval, int size);

    void stopBroadcast(Integer id);

    void registerBroadcastListener(KpiAdapterBroadcastListener listener);

}
