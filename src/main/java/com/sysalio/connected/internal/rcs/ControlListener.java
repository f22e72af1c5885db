package com.sysalio.connected.internal.rcs;

/**
 * Listener for certain events within the RCS.
 * 
 */
public interface ControlListener {

    /**
     * on onControl event.
     * 
     * @param identValue
     *            the identValue.
     * @param activeControl
     *            the activeControl.
     */
    void onControl(boolean identValue, boolean activeControl);
}
