/*
 * Singleton RxJava function that wraps one VIN's stored item list in a Result, giving cached data
 * the same shape as network data.
 */
package de.torvatec.connected.lib.remote_history.repository2;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

import java.util.List;

final class ItemsToResultMapper<T, R> implements Function {
    public static final ItemsToResultMapper INSTANCE;

    @Override
    public Object apply(Object o) {
        return toResult((List) o);
    }

    public final RemoteHistoryRepositoryImpl.Result toResult(List itemList) {
        Intrinsics.checkParameterIsNotNull(itemList, "itemList");
        // Mask 2 defaults networkError to false and keeps the given list, so a cached result never
        // reads as a network failure.
        return new RemoteHistoryRepositoryImpl.Result(itemList, false, 2, null);
    }

    
    static{
        ItemsToResultMapper instance = new ItemsToResultMapper();
        INSTANCE = instance;
    }
}
