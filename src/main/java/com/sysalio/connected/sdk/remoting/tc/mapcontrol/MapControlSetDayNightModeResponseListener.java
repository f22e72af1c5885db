package com.sysalio.connected.sdk.remoting.tc.mapcontrol;

import com.sysalio.messaging.HeadUnitTypes;

/**
 * Listener for day/night mode request response.
 *
 */
public interface MapControlSetDayNightModeResponseListener {

    /**
     * Get called when the response for a day/night mode request is received.
     *
     * @param correlationId
     * @param apiErrorKind
     */
    void onSetDayNightModeResponse(Integer correlationId, HeadUnitTypes.ApiErrorKind apiErrorKind);
}
