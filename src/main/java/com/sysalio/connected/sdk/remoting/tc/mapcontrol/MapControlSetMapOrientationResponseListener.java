package com.sysalio.connected.sdk.remoting.tc.mapcontrol;

import com.sysalio.messaging.HeadUnitTypes;

/**
 * Listener for a map orientation request response.
 *
 */
public interface MapControlSetMapOrientationResponseListener {

    /**
     * Get called when the response for a map orientation request is received.
     * 
     * @param correlationId
     * @param apiErrorKind
     */
    void onSetMapOrientationResponse(Integer correlationId, HeadUnitTypes.ApiErrorKind apiErrorKind);
}
