package de.torvatec.connected.lib.remote_history.repository;

import io.a.y;

import java.util.List;
import java.util.Map;

import de.torvatec.connected.lib.remote_history.model.RemoteHistoryItem;

public interface RemoteHistoryRepository {
    /**
     * Emits all stored history items keyed by VIN.
     */
    y<Map<String, List<RemoteHistoryItem>>> observeHistoryGroupedByVin();

    y<RemoteHistoryItem> observeHistoryItem(String eventId);

    void saveHistory(List<RemoteHistoryItem> newHistory, String vin);
}
