package com.sysalio.connected.sdk.remoting.tc.mapcontrol;

import com.sysalio.messaging.HeadUnitTypes;

/**
 * Listener for a recognized touch gesture request response.
 *
 */
public interface MapControlSetRecognizedTouchGestureResponseListener {

    /**
     * Get called when the response for a recognized gesture request is received.
     * 
     * @param correlationId
     * @param apiErrorKind
     */
    void onSetRecognizedTouchGestureResponse(Integer correlationId, HeadUnitTypes.ApiErrorKind apiErrorKind);
}
