package com.sysalio.connected.sdk.remoting.tc.telephony;

/**
 * The telephony call duration changed listener.
 *
 */
public interface TelephonyCallDurationChangedListener {

    /**
     * Implement this method to handle changes of the call duration.
     *
     * @param callId           the call id
     * @param callDuration the new call duration
     */
    void onCallDurationChanged(String callId, Integer callDuration);
}
