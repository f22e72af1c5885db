/*
 * Stateless RxJava mapping function that turns each Unit emission into the shared
 * DestinationState.Loading singleton.
 */
package de.torvatec.connected.lib.destinations.list;

import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final  class SuccessMapper<T , R> implements Function<T, R> {

    public static final SuccessMapper  INSTANCE = new SuccessMapper();

    SuccessMapper() {
    }


    @Override
    public Object apply(Object o) {
        // The value carries no data. Only its type and non-null status matter: a non-Unit value
        // throws on the cast, and a null throws in the check.
        return mapToSuccess((Unit)o);
    }


    public final DestinationState.Loading mapToSuccess(Unit it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The same singleton is returned on every call, so callers can compare results by
        // identity.
        return DestinationState.Loading.INSTANCE;
    }
}
