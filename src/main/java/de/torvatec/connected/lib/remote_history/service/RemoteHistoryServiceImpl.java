/*
 * Fetches a vehicle's execution history from the remote service and hands back only the item list.
 * Each call builds a new Single that requests up to the configured length for one VIN and extracts
 * the items from the response.
 */
package de.torvatec.connected.lib.remote_history.service;

import com.torvatec.remote.remoteCommunication.serviceStatus.ExecutionHistoryItem;

import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.remoteservice.RemoteService;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

import java.util.List;

/**
 * Remote history service.
 */
public final class RemoteHistoryServiceImpl implements RemoteHistoryService {

    private final RemoteService proxy;
    /**
     * Forwarded unchanged on every request; this class applies no limit of its own.
     */
    private final int maxLength;

    public RemoteHistoryServiceImpl(RemoteService bmwRemoteProxy, int maxLength) {
        proxy = bmwRemoteProxy;
        this.maxLength = maxLength;
    }

    /**
     * Single that fetches history data for given vin
     * @param vin Vehicle Identification Number
     * @return Single
     */
    @Override
    public Single<List<ExecutionHistoryItem>> fetchHistory(String vin) {
        // Only the VIN and maxLength are sent, with null for the other two arguments. The request
        // goes through RxUtilsKt.subscribeOnIO, and ExecutionHistoryExtractor then strips the
        // response down to its item list.
        Single result = RxUtilsKt.subscribeOnIO(proxy.getServiceExecutionHistory(vin, null, Integer.valueOf(maxLength), null))
                             .map(ExecutionHistoryExtractor.INSTANCE);

        Intrinsics.checkExpressionValueIsNotNull(result, "bmwRemoteProxy\n         \u2026serviceExecutionHistory }");

        return result;
    }


}
