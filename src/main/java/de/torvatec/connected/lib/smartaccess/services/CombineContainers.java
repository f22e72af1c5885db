package de.torvatec.connected.lib.smartaccess.services;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.internal.Intrinsics;

final class CombineContainers<T1, T2, R> implements BiFunction<SmartAccessStateManager.NullableFlag, SmartAccessStateManager.NullableFlag, SmartAccessStateManager.NullableFlag> {
    public static final CombineContainers INSTANCE = new CombineContainers();

    CombineContainers() {
    }

    @Override
    public SmartAccessStateManager.NullableFlag apply(SmartAccessStateManager.NullableFlag oldContainer, SmartAccessStateManager.NullableFlag newContainer) {
        return combine(oldContainer, newContainer);
    }

    /**
     * Shifts values: the old container's current flag becomes the new previous value, e.g. old
     * flag true, new flag false gives previous true, current false.
     */
    public final SmartAccessStateManager.NullableFlag combine(SmartAccessStateManager.NullableFlag oldContainer, SmartAccessStateManager.NullableFlag newContainer) {
        Intrinsics.checkParameterIsNotNull(oldContainer, "oldContainer");
        Intrinsics.checkParameterIsNotNull(newContainer, "newContainer");
        return new SmartAccessStateManager.NullableFlag(Boolean.valueOf(oldContainer.getFlag()), newContainer.getFlag());
    }
}
