package com.sysalio.connected.sdk.util.eventaggregator;

import java.util.Map;

/**
 * Listener interface to get notified about events
 */
public interface EventListener<E> {

    /**
     * Callback method for the events
     * 
     * @param event type of the event the listener gets notified about
     * @param dataMap Map of data for the event
     */
    void onEvent(final E event, final Map<String, Object> dataMap);

}
