package com.sysalio.connected.internal.rcs;

/**
 * Listener for a head phone events.
 * 
 */
public interface HeadphoneEventListener {

    /**
     * onHeadphoneEvent.
     * 
     * @param state
     *            the state.
     */
    void onHeadphoneEvent(boolean state);

}
