/*
 * Builds a NullableFlag that pairs the previous container's flag with the next container's flag,
 * so a running reduction can see both the last boolean and the current one. The shared INSTANCE
 * serves as an RxJava BiFunction, and apply only forwards to combine.
 */
package de.torvatec.connected.lib.smartaccess.services;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.internal.Intrinsics;

final class CombineContainers<T1, T2, R> implements BiFunction<SmartAccessServiceImpl3.NullableFlag, SmartAccessServiceImpl3.NullableFlag, SmartAccessServiceImpl3.NullableFlag> {
    public static final CombineContainers INSTANCE = new CombineContainers();

    CombineContainers() {
    }

    @Override
    public SmartAccessServiceImpl3.NullableFlag apply(SmartAccessServiceImpl3.NullableFlag oldContainer, SmartAccessServiceImpl3.NullableFlag newContainer) {
        return combine(oldContainer, newContainer);
    }

    public final SmartAccessServiceImpl3.NullableFlag combine(SmartAccessServiceImpl3.NullableFlag oldContainer, SmartAccessServiceImpl3.NullableFlag newContainer) {
        Intrinsics.checkParameterIsNotNull(oldContainer, "oldContainer");
        Intrinsics.checkParameterIsNotNull(newContainer, "newContainer");
        // The old container's nullable value is dropped. For example, old (null, true) and new (x,
        // false) give (true, false), written as (nullable, flag).
        return new SmartAccessServiceImpl3.NullableFlag(Boolean.valueOf(oldContainer.getFlag()), newContainer.getFlag());
    }
}
