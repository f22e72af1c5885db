/*
 * Contract for remote history storage: reads yield RxJava Singles holding either all items grouped
 * by VIN or one item by event id, and saveHistory stores a list under one VIN.
 */
package de.torvatec.connected.lib.remote_history.repository;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import de.torvatec.connected.lib.remote_history.model.RemoteHistoryItem;

public interface RemoteHistoryRepository {
    Single<Map<String, List<RemoteHistoryItem>>> observeHistoryGroupedByVin();

    Single<RemoteHistoryItem> observeHistoryItem(String eventId);

    void saveHistory(List<RemoteHistoryItem> newHistory, String vin);
}
