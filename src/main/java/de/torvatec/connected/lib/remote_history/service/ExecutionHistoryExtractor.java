/*
 * Singleton RxJava function that unwraps the list of execution history items from an
 * ExecutionHistory response. RemoteHistoryServiceImpl uses it so callers receive a plain item
 * list.
 */
package de.torvatec.connected.lib.remote_history.service;

import com.torvatec.remote.remoteCommunication.serviceStatus.ExecutionHistory;
import com.torvatec.remote.remoteCommunication.serviceStatus.ExecutionHistoryItem;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

import java.util.List;

final class ExecutionHistoryExtractor<T, R> implements Function {
    public static final ExecutionHistoryExtractor INSTANCE;

    @Override
    public Object apply(Object o) {
        return extractHistory((ExecutionHistory) o);
    }

    public final List<ExecutionHistoryItem> extractHistory(ExecutionHistory it) {
        // A null response fails here at once.
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The list is passed on as returned, with no filtering here; items missing required fields
        // are dropped later by toItem in the repository.
        return it.getServiceExecutionHistory();
    }

    
    static{
        ExecutionHistoryExtractor instance = new ExecutionHistoryExtractor();
        INSTANCE = instance;
    }
}
