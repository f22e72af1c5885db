package de.torvatec.connected.lib.remote_history.repository2;

import de.torvatec.connected.lib.remote_history.model.RemoteHistoryItem;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Provides a consolidated and up-to-date view of the remote history data combined from different
 * sources.
 * Also handles possible network errors.
 */
public interface RemoteHistoryRepository {

    /**
     * Triggers a new network fetch on every stream returned by loadHistory.
     */
    void reload();

    /**
     * Emits cached results first, then one result per network fetch.
     */
    Observable<RemoteHistoryRepositoryImpl.Result> loadHistory(String vin);

    Single<RemoteHistoryItem> getHistoryItem(String eventId);

}
