/*
 * Maps each NullableFlag to Unit, keeping only the fact that an emission happened; the container's
 * contents are never read.
 */
package de.torvatec.connected.lib.smartaccess.services;

import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final class DiscardContainer<T, R> implements Function<SmartAccessServiceImpl3.NullableFlag, Unit> {
    public static final DiscardContainer INSTANCE = new DiscardContainer();

    DiscardContainer() {
    }

    @Override
    public Unit apply(SmartAccessServiceImpl3.NullableFlag it) {
        discard(it);
        return Unit.INSTANCE;
    }

    public final void discard(SmartAccessServiceImpl3.NullableFlag it) {
        // The only effect of discard is to throw on a null argument.
        Intrinsics.checkParameterIsNotNull(it, "it");
    }
}
