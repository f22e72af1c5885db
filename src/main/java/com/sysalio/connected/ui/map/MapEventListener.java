package com.sysalio.connected.ui.map;

/**
 * Listener for map events.
 */
public interface MapEventListener {
    /**
     * Called when a map event occurs.
     */
    void onEvent(int eventType, MapEvent value);
}
