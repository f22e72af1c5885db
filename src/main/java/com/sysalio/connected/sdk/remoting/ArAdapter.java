/*
 * Adapter for the AR service: reads its monotonic clock, sets update intervals, subscribes to data
 * ids with a listener, unsubscribes by the returned id, and requests icons through a listener.
 */
package com.sysalio.connected.sdk.remoting;

import com.sysalio.cegateway.ar.ArServiceTypes;

public interface ArAdapter extends Adapter {
	
	ArServiceTypes.Timespec getTimeMonotonic() throws ArServiceException;
    void setMaxUpdateInterval(String dataId, Integer maxUpdateInterval) throws ArServiceException;
    String subscribe(String dataId, ArAdapterDataUpdateListener dataUpdateListener) throws ArServiceException;
    void unsubscribe(String subscriptionId) throws ArServiceException;
    String getIconResource(String dataId, ArAdapterIconResourceListener iconResourceListener) throws ArServiceException;

}
