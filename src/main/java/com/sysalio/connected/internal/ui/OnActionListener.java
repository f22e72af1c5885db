package com.sysalio.connected.internal.ui;

import java.util.Map;

/**
 * Listener interface for actions fired by interacting with the RHMI state.
 * 
 */
public interface OnActionListener {

    /**
     * Triggered from the RHMI when the car user interacts with a element.
     * 
     * @param componentId
     *            The component that fired the RHMI event.
     * @param argv
     *            Optional arguments that the RHMI has sent.
     */
    void onAction(int componentId, Map<Byte, Object> argv);
}
