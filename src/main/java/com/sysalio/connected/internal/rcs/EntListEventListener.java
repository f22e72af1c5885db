package com.sysalio.connected.internal.rcs;

/**
 * Listener for list events within the RCS.
 * 
 */
public interface EntListEventListener {

    /**
     * Callback for the list event.
     * 
     * @param source
     *            The source.
     * @param artistOrStationName
     *            The artist or station name.
     * @param hasEntries
     *            The hasEntries.
     * @param hasStations
     *            The hasStations.
     */
    void onEntListEvent(int source, String artistOrStationName, boolean hasEntries,
            boolean hasStations);
}
