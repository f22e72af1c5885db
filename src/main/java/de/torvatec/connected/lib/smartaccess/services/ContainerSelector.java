/*
 * Combiner with four inputs that returns the container and ignores the three Boolean inputs, so
 * those inputs can affect only when a value is produced, never which value.
 */
package de.torvatec.connected.lib.smartaccess.services;

import de.torvatec.connected.lib.smartaccess.model.SmartAccessContainer;

import io.reactivex.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

final class ContainerSelector<T1, T2, T3, T4, R> implements Function4<Boolean, Boolean, Boolean, SmartAccessContainer, SmartAccessContainer> {
    public static final ContainerSelector INSTANCE = new ContainerSelector();

    ContainerSelector() {
    }

    @Override
    public final SmartAccessContainer apply(Boolean isCompatible, Boolean arePermissionsGranted, Boolean isReadyForUse, SmartAccessContainer container) {
        // The ignored flags must still not be null, and a null here throws before the container is
        // returned.
        Intrinsics.checkParameterIsNotNull(isCompatible, "<anonymous parameter 0>");
        Intrinsics.checkParameterIsNotNull(arePermissionsGranted, "<anonymous parameter 1>");
        Intrinsics.checkParameterIsNotNull(isReadyForUse, "<anonymous parameter 2>");
        Intrinsics.checkParameterIsNotNull(container, "container");
        return container;
    }
}
