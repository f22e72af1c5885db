package com.sysalio.connected.sdk.remoting.tc.mediatunersdars;

/**
 * Subscribed through subscribePhoneNumberName; gets the name as a plain string.
 */
public interface MediaTunerSdarsPhoneNumberNameChangedListener {

    /**
     * The TC sends this event to update the HMI on the phone number import name.
     * 
     * @param phoneNumberName
     *            the received phone number name
     */
    void onPhoneNumberNameChanged(String phoneNumberName);

}
