package com.sysalio.connected.sdk.remoting.tc.mapcontrol;

import com.sysalio.messaging.HeadUnitTypes;

/**
 * Listener for a map scale request response.
 *
 */
public interface MapControlSetMapScaleResponseListener {

    /**
     * Get called when the response for a map scale request is received.
     * 
     * @param correlationId
     * @param apiErrorKind
     */
    void onSetMapScaleResponse(Integer correlationId, HeadUnitTypes.ApiErrorKind apiErrorKind);
}
