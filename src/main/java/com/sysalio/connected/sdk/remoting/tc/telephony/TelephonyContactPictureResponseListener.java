package com.sysalio.connected.sdk.remoting.tc.telephony;

/**
 * The telephony contact picture response listener.
 */
public interface TelephonyContactPictureResponseListener {

    /**
     * Returns a contact picture.
     *
     * @param requestId the request ID
     * @param picture the scaled contact picture.
     */
    void onContactPictureResponse(Integer requestId, byte[] picture);

}
