/*
 * Zip function for retryWithFixedDelay: each error from retryWhen is paired with the next number
 * of range(1, maxRetries) followed by 0, e.g. with maxRetries 2 the third error gets 0 and is
 * rethrown.
 */
package de.torvatec.connected.lib.common.extensions;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.BiFunction;

final class ErrorWithRetryCountForFixedDelay<T1, T2, R> implements BiFunction {
    public final Pair<Throwable, Integer> apply(Throwable error, int count) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        return TuplesKt.to(error, count);
    }

    public Object apply(Object o, Object o1) {
        return apply((Throwable)o, ((Number)o1).intValue());
    }

    public static final ErrorWithRetryCountForFixedDelay INSTANCE;

    static {
        ErrorWithRetryCountForFixedDelay instance = new ErrorWithRetryCountForFixedDelay();
        INSTANCE = instance;
    }
}
