package com.sysalio.connected.sdk.remoting.tc.mapcontrol;

import com.sysalio.messaging.HeadUnitTypes;

/**
 * Listener for a standard color set for all map elements.
 *
 */
public interface MapControlSetStandardColorSetOnResponseListener {

    /**
     * Get called when the response for a standard color set is received.
     *
     * @param correlationId
     * @param apiErrorKind
     */
    void onSetStandardColorSetOnResponse(Integer correlationId, HeadUnitTypes.ApiErrorKind apiErrorKind);
}
