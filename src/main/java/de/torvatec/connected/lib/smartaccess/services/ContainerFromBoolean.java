/*
 * Wraps a Boolean in a NullableFlag whose nullable part is left unset, giving a container in which
 * only the current flag is set.
 */
package de.torvatec.connected.lib.smartaccess.services;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class ContainerFromBoolean<T, R> implements Function<Boolean, SmartAccessServiceImpl3.NullableFlag> {
    public static final ContainerFromBoolean INSTANCE = new ContainerFromBoolean();

    ContainerFromBoolean() {
    }

    @Override
    public SmartAccessServiceImpl3.NullableFlag apply(Boolean it) {
        return toContainer(it);
    }

    public final SmartAccessServiceImpl3.NullableFlag toContainer(Boolean it) {
        // A null Boolean throws here before any unboxing happens.
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Default-arguments constructor: mask 1 leaves the nullable value at its default
        return new SmartAccessServiceImpl3.NullableFlag(null, it.booleanValue(), 1);
    }
}
