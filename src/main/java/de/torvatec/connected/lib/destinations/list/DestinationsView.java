/*
 * Contract the destinations screen implements: callers push the sync date and the loading and
 * error visibility, and subscribe to three streams of destination data.
 */
package de.torvatec.connected.lib.destinations.list;

import de.torvatec.connected.lib.common.map.LocationSource;
import io.reactivex.Observable;

import java.util.Date;

public interface DestinationsView extends LocationSource {
    void setLastSyncDate (Date syncDate);

    void setLoading(boolean loading);

    void showLoading();

    void hideLoading();

    boolean isOffline ();

    void showError();

    void hideError();

    /**
     * These streams are the screen's outputs; callers subscribe to them instead of polling.
     */
    Observable<DestinationInfo> observeDestinations();

    Observable<CommuteDataInfo> observeState();

    Observable<DestinationState> observeLastSync();
}
