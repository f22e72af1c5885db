package com.sysalio.connected.internal.rcs;

/**
 * Listener for changing the entertainment source.
 * 
 */
public interface EntSourceEventListener {

    /**
     * Callback for the entertainment source event.
     * 
     * @param source
     *            The source.
     */
    void onEntSourceEvent(int source);
}
