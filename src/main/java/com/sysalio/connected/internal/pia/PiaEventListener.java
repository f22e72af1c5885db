package com.sysalio.connected.internal.pia;

/**
 * EventListener for PIA events.
 * 
 */
public interface PiaEventListener {

    /**
     * Callback for PIA events.
     * 
     * @param event
     *            The event, e.g. PIA_READY, PIA_EXPORT, etc.
     * @param vvtDataPki
     *            The value.
     */
    void onEvent(PiaEvent event, byte[] vvtDataPki);

}
