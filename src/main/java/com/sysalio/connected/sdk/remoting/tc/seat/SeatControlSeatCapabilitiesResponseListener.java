package com.sysalio.connected.sdk.remoting.tc.seat;

/**
 * This listener listens to responses from the SeatControlAdapter.requestSeatCapabilities() method.
 */
public interface SeatControlSeatCapabilitiesResponseListener {
    /**
     * The handle is the one passed to requestSeatCapabilities for the matching request.
     */
    void onSeatCapabilitiesResponse(final java.lang.Integer handle, final SeatCapabilitiesWrapper capabilities);

}
