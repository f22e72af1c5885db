package com.sysalio.connected.sdk.remoting.tc.mediatunersdars;

/**
 * Subscribed through subscribeRadioIdName; gets the name as a string.
 */
public interface MediaTunerSdarsRadioIdNameChangedListener {

    /**
     * The TC sends this event to update the HMI to the Radio ID import name.
     * 
     * @param radioIdName
     *            the received radio ID name
     */
    void onRadioIdNameChanged(String radioIdName);

}
