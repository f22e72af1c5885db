/*
 * Callback for updates to data subscribed through ArAdapter.subscribe.
 */
package com.sysalio.connected.sdk.remoting;

import com.sysalio.cegateway.ar.ArServiceTypes;

public interface ArAdapterDataUpdateListener {
    public void onDataUpdate(String data, ArServiceTypes.Timespec timestamp, String data_update);
}
