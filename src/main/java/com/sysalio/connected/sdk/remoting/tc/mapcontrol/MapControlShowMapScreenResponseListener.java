package com.sysalio.connected.sdk.remoting.tc.mapcontrol;

import com.sysalio.messaging.HeadUnitTypes;

/**
 * Listener to show map request response.
 *
 */
public interface MapControlShowMapScreenResponseListener {

    /**
     * Get called when the response for a request to show the map is received.
     *
     * @param correlationId
     * @param apiErrorKind
     */
    void onShowMapScreenResponse(Integer correlationId, HeadUnitTypes.ApiErrorKind apiErrorKind);
}
