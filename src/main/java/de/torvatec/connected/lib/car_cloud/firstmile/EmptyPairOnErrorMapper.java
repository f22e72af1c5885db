/*
 * Error-to-value function: any Throwable becomes the pair (false, null). When used with
 * onErrorReturn, subscribers get that "unavailable, no segment" pair followed by completion
 * instead of an error.
 */
package de.torvatec.connected.lib.car_cloud.firstmile;

import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

final class EmptyPairOnErrorMapper<T, R> implements Function {
    public static final EmptyPairOnErrorMapper INSTANCE = new EmptyPairOnErrorMapper();

    @Override
    public Object apply(Object o) {
        return emptyPair((Throwable) o);
    }

    public final Pair emptyPair(Throwable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return new Pair(Boolean.valueOf(false), null);
    }
}
