/*
 * Singleton RxJava function that wraps a freshly fetched and filtered item list in a Result. It is
 * used by networkStream before the list is saved to storage.
 */
package de.torvatec.connected.lib.remote_history.repository2;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

import java.util.List;

final class ToResultMapper<T, R> implements Function {
    public static final ToResultMapper INSTANCE;

    @Override
    public Object apply(Object o) {
        return toResult((List) o);
    }

    public final RemoteHistoryRepositoryImpl.Result toResult(List remoteHistoryList) {
        Intrinsics.checkParameterIsNotNull(remoteHistoryList, "remoteHistoryList");
        // Mask 2 keeps the list and defaults networkError to false, matching what
        // ItemsToResultMapper builds for cached data.
        return new RemoteHistoryRepositoryImpl.Result(remoteHistoryList, false, 2, null);
    }

    
    static{
        ToResultMapper instance = new ToResultMapper();
        INSTANCE = instance;
    }
}
