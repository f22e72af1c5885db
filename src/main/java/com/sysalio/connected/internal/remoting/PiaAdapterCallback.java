package com.sysalio.connected.internal.remoting;

import de.torvatec.idrive.BMWRemoting;

/**
 * Receives PIA events; text carries the raw bytes for the event.
 */
public interface PiaAdapterCallback {

    /**
     * PIA Adapter events callback.
     * 
     * @param handle The handle to the instance.
     * @param event The PIA event type.
     * @param text The data associated with the event.
     */
    void onEvent(int handle, BMWRemoting.PIAEvent event, byte[] text);
}
