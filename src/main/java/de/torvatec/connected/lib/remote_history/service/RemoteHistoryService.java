package de.torvatec.connected.lib.remote_history.service;

import com.torvatec.remote.remoteCommunication.serviceStatus.ExecutionHistoryItem;

import io.reactivex.Single;

import java.util.List;

/**
 * Remote history service.
 */
public interface RemoteHistoryService {

    /**
     * Single that fetches history data for given vin
     *
     * @param vin Vehicle Identification Number
     * @return Single
     */
    Single<List<ExecutionHistoryItem>> fetchHistory(String vin);
}
