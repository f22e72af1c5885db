package com.sysalio.connected.sdk.remoting.tc.mapcontrol;

import com.sysalio.messaging.HeadUnitTypes;

/**
 * Listener for a map scroll request response.
 *
 */
public interface MapControlSetMapScrollResponseListener {

    /**
     * Get called when the response for a map scroll request is received.
     * 
     * @param correlationId
     * @param apiErrorKind
     */
    void onSetMapScrollResponse(Integer correlationId, HeadUnitTypes.ApiErrorKind apiErrorKind);
}
