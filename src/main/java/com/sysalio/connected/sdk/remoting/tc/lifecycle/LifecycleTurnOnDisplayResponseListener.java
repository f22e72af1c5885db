package com.sysalio.connected.sdk.remoting.tc.lifecycle;

import com.sysalio.messaging.HeadUnitTypes.ApiErrorKind;

/**
 * Callback for the response of the turnOnDisplay method.
 * 
 */
public interface LifecycleTurnOnDisplayResponseListener {

    /**
     * The response of the turnOnDisplay method in case of normal operation.
     * 
     * @param correlationID
     *            the same correlation integer as passed to the turnOnDisplay call before.
     * @param resultCode
     *            an Api Error Enumeration with reason for the rejection of turnOnDisplay request.
     */
    void onTurnOnDisplayResponse(Integer correlationID, ApiErrorKind resultCode);
}
