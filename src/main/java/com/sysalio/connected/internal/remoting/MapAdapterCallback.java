package com.sysalio.connected.internal.remoting;

import de.torvatec.idrive.BMWRemoting;

/**
 * Receives map events for the handle registered with MapAdapter.
 */
public interface MapAdapterCallback {

    /**
     * Map event callback.<br/>
     * 
     * @param handle The instances handle.
     * @param event The event.
     * @param eventData The map event.
     */
    void onEvent(int handle, int event, BMWRemoting.MapEvent eventData);
}
