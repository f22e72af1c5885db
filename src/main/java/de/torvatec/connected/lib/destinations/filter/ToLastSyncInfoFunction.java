package de.torvatec.connected.lib.destinations.filter;

import io.a.d.g_2;

/**
 * Wraps a formatted sync date into a last sync list item.
 */
final class ToLastSyncInfoFunction implements g_2<String, DestinationsState.LastSynced> {
    /**
     * Stateless, so one shared instance serves all streams.
     */
    static final ToLastSyncInfoFunction INSTANCE = new ToLastSyncInfoFunction();

    @Override
    public DestinationsState.LastSynced apply(String formattedDate) {
        return new DestinationsState.LastSynced(formattedDate);
    }
}
