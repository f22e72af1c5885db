package com.sysalio.connected.sdk.remoting.tc.mapcontrol;

import com.sysalio.messaging.HeadUnitTypes;

/**
 * Listener for a route focus request response.
 *
 */
public interface MapControlSetRouteFocusOnResponseListener {

    /**
     * Get called when the response for a route focus request is received.
     *
     * @param correlationId
     * @param apiErrorKind
     */
    void onSetRouteFocusOnResponse(Integer correlationId, HeadUnitTypes.ApiErrorKind apiErrorKind);
}
