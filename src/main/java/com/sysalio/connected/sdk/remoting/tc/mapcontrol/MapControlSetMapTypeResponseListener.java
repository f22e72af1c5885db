package com.sysalio.connected.sdk.remoting.tc.mapcontrol;

import com.sysalio.messaging.HeadUnitTypes;

/**
 * Listener for map type request response.
 *
 */
public interface MapControlSetMapTypeResponseListener {

    /**
     * Get called when the response for a map type request is received.
     * 
     * @param correlationId
     * @param apiErrorKind
     */
    void onSetMapTypeResponse(Integer correlationId, HeadUnitTypes.ApiErrorKind apiErrorKind);
}
