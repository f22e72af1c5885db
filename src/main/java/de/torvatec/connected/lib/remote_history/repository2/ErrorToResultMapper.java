/*
 * Singleton RxJava function that turns any Throwable into an error Result. It is given to
 * onErrorReturn so a failed fetch emits a value instead of ending the stream.
 */
package de.torvatec.connected.lib.remote_history.repository2;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

final class ErrorToResultMapper<T, R> implements Function {
    public static final ErrorToResultMapper INSTANCE;

    @Override
    public Object apply(Object o) {
        return toErrorResult((Throwable) o);
    }

    public final RemoteHistoryRepositoryImpl.Result toErrorResult(Throwable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Mask 1 lets items default to an empty list while networkError keeps the passed true.
        return new RemoteHistoryRepositoryImpl.Result(null, true, 1, null);
    }

    
    static{
        ErrorToResultMapper instance = new ErrorToResultMapper();
        INSTANCE = instance;
    }
}
