package de.torvatec.connected.lib.destinations.filter;

import io.reactivex.functions.Function;

/**
 * Wraps a formatted sync date into a last sync list item.
 */
final class ToLastSyncInfoFunction implements Function<String, DestinationsState.LastSynced> {
    /**
     * Stateless, so one shared instance serves all streams.
     */
    static final ToLastSyncInfoFunction INSTANCE = new ToLastSyncInfoFunction();

    @Override
    public DestinationsState.LastSynced apply(String formattedDate) {
        return new DestinationsState.LastSynced(formattedDate);
    }
}
