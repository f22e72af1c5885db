/*
 * Combiner for withLatestFrom on logout events. It drops the Unit event and returns the latest
 * preconditions Boolean, which decides the logout notification. A null Boolean fails when it is
 * unboxed for select.
 */
package de.torvatec.connected.lib.smartaccess.services;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.BiFunction;

final class PreconditionSelector<T1, T2, R> implements BiFunction {
    public static final PreconditionSelector INSTANCE = new PreconditionSelector<>();

    PreconditionSelector() {
    }

    @Override
    public Object apply(Object unit, Object fulfilled) {
        return select((Unit) unit, (Boolean) fulfilled);
    }

    public final boolean select(Unit unit, boolean fulfilled) {
        Intrinsics.checkParameterIsNotNull(unit, "<anonymous parameter 0>");
        return fulfilled;
    }
}
