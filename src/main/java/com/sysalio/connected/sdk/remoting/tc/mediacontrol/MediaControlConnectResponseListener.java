package com.sysalio.connected.sdk.remoting.tc.mediacontrol;

import com.sysalio.messaging.HeadUnitTypes;

/**
 * Receives the answer to requestConnect. The error argument carries the outcome, so check it
 * before using connectionId.
 */
public interface MediaControlConnectResponseListener {
    /**
     * This method is called when a result for the requestConnect remote method is received.
     */
    public void onConnectResponse(Integer connectionId, Integer sourceId, HeadUnitTypes.CommonApiError error);
}
