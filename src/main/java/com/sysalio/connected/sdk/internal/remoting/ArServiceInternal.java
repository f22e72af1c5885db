package com.sysalio.connected.sdk.internal.remoting;

import com.sysalio.cegateway.ar.ArServiceTypes.ArServiceException2;
import com.sysalio.cegateway.ar.ArServiceTypes.Timespec;

/**
 * The remote calls the AR adapters use. Each one can throw the service's ArServiceException2,
 * which the adapters turn into ArServiceException.
 */
public interface ArServiceInternal extends ServiceConnection {

    /**
     * Client side of the remote {@code getIconResource} call.
     */
    String getIconResource(String jsonParamSpecs) throws ArServiceException2;

    /**
     * Client side of the remote {@code getTimeMonotonic} call.
     */
    Timespec getTimeMonotonic() throws ArServiceException2;

    /**
     * Client side of the remote {@code setMaxUpdateInterval} call.
     */
    void setMaxUpdateInterval(String subscriptionId, Integer maxUpdateInterval) throws
            ArServiceException2;

    /**
     * Client side of the remote {@code subscribe} call.
     */
    String subscribe(String jsonParamSpecs) throws ArServiceException2;

    /**
     * Client side of the remote {@code unsubscribe} call.
     */
    void unsubscribe(String subscriptionId) throws ArServiceException2;


}
