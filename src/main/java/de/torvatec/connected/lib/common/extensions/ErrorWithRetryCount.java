/*
 * Zip function for retryWithExponentialBackoff that pairs each upstream error with its attempt
 * number from the range stream, so the retry decision sees both.
 */
package de.torvatec.connected.lib.common.extensions;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.BiFunction;

final class ErrorWithRetryCount<T1, T2, R> implements BiFunction {
    public final Pair<Throwable, Integer> apply(Throwable error, int count) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        return TuplesKt.to(error, count);
    }

    public Object apply(Object o, Object o1) {
        // The count arrives boxed and is unboxed through Number before pairing.
        return apply((Throwable)o, ((Number)o1).intValue());
    }

    public static final ErrorWithRetryCount INSTANCE;

    static {
        ErrorWithRetryCount instance = new ErrorWithRetryCount();
        INSTANCE = instance;
    }
}
