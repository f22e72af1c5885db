package com.sysalio.connected.sdk.remoting.tc.telephony;

import com.sysalio.messaging.HeadUnitTypes.TelephonyResult;

/**
 * The telephony dial action response listener.
 */
public interface TelephonyDialActionResponseListener {

    /**
     * Returns always when a dial request has been requested; either the call was completed successfully
     * or an error occurred with a result code indicating the reason.
     *
     * @param requestId the request id
     * @param result the result
     */
    void onDialActionResponse(Integer requestId, TelephonyResult result);
}
