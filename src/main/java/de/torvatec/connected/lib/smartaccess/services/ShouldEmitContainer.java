/*
 * Predicate over NullableFlag containers that lets a container through only when its flag is false
 * and its nullable value is set.
 */
package de.torvatec.connected.lib.smartaccess.services;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

final class ShouldEmitContainer<T> implements Predicate<SmartAccessServiceImpl3.NullableFlag> {
    public static final ShouldEmitContainer INSTANCE = new ShouldEmitContainer();

    ShouldEmitContainer() {
    }

    @Override
    public boolean test(SmartAccessServiceImpl3.NullableFlag container) {
        return shouldEmit(container);
    }

    public final boolean shouldEmit(SmartAccessServiceImpl3.NullableFlag container) {
        Intrinsics.checkParameterIsNotNull(container, "container");
        // Trace, written as (nullable, flag): (true, false) and (false, false) pass, while (null,
        // false) and any container with flag true are rejected.
        if (container.getFlag() || (container.getNullableFlag() == null && !container.getFlag())) {
            return false;
        }
        return true;
    }
}
