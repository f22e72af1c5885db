package com.sysalio.connected.sdk.remoting.tc.telephony;

/**
 * The telephony contacts list response listener.
 *
 */
public interface TelephonyContactsListResponseListener {

    /**
     * Returns list of matching contacts.
     *
     * @param requestId the request id
     * @param fragment  the fragment
     */
    void onContactsListResponse(Integer requestId, TelephonyContactListFragmentWrapper fragment);
}
