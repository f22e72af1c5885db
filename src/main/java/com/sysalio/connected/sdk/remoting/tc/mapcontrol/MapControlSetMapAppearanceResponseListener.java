package com.sysalio.connected.sdk.remoting.tc.mapcontrol;

import com.sysalio.messaging.HeadUnitTypes;

/**
 * Listener for a map appearance request response.
 *
 */
public interface MapControlSetMapAppearanceResponseListener {

    /**
     * Get called when the response for a map appearance request is received.
     *
     * @param correlationId
     * @param apiErrorKind
     */
    void onSetMapAppearanceResponse(Integer correlationId, HeadUnitTypes.ApiErrorKind apiErrorKind);
}
