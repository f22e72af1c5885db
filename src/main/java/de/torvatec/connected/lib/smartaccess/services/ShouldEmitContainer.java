package de.torvatec.connected.lib.smartaccess.services;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

final class ShouldEmitContainer<T> implements Predicate<SmartAccessStateManager.NullableFlag> {
    public static final ShouldEmitContainer INSTANCE = new ShouldEmitContainer();

    ShouldEmitContainer() {
    }

    @Override
    public boolean test(SmartAccessStateManager.NullableFlag container) {
        return shouldEmit(container);
    }

    /**
     * Emits only when the current flag is false and a previous value exists, i.e. after at least
     * one earlier element; a current true never emits.
     */
    public final boolean shouldEmit(SmartAccessStateManager.NullableFlag container) {
        Intrinsics.checkParameterIsNotNull(container, "container");
        if (container.getFlag() || (container.getNullableValue() == null && !container.getFlag())) {
            return false;
        }
        return true;
    }
}
