package com.sysalio.connected.sdk.remoting.tc.seat;

/**
 * The asynchronous answer to requestSeatCapabilities. The requestId echoes the one passed in, and
 * it may be null if the caller passed null.
 */
public interface ClimateSeatCapabilitiesResponseListener
{
    /**
     * This method will be called when a response has been processed.
     * 
     * @param requestId will be the same requestId provided in the request and can be used to associate the response with the request you sent.
     * @param seatCapabilities response data
     */
    void onSeatCapabilitiesResponse(Integer requestId, ClimateSeatCapabilitiesWrapper seatCapabilities);
}
