package com.sysalio.connected.sdk.remoting.tc.telephony;

/**
 * The telephony call history response listener.
 *
 */
public interface TelephonyCallHistoryResponseListener {

    /**
     * Returns a list of call history items of the specified call type.
     *
     * @param requestId the request ID
     * @param fragment the fragment
     */
    void onCallHistoryResponse(Integer requestId, TelephonyCallHistoryFragmentWrapper fragment);

}
