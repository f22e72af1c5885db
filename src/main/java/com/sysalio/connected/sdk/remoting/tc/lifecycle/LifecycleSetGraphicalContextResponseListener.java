package com.sysalio.connected.sdk.remoting.tc.lifecycle;

import com.sysalio.messaging.HeadUnitTypes.ResultCode;

/**
 * Callback for the response of the setGraphicalContext method.
 * 
 */
public interface LifecycleSetGraphicalContextResponseListener {

    /**
     * The response of the setGraphicalContext method in case of normal operation.
     * 
     * @param correlationID
     *            the same correlation integer as passed to the setGraphicalContext call
     *            before.
     * @param resultCode
     *            the status of the SetGraphicalContext Response.
     */
    void onSetGraphicalContextResponse(Integer correlationID, ResultCode resultCode);
}
