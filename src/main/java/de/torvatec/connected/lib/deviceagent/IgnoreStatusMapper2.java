/*
 * Same status-to-Unit mapping as IgnoreStatusMapper. It is applied after the INITIALIZED filter to
 * build deviceAgentInitialized, which awaitDeviceAgentInitialized waits on.
 */
package de.torvatec.connected.lib.deviceagent;

import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final class IgnoreStatusMapper2<T, R> implements Function<T, R> {

    public static final IgnoreStatusMapper2 INSTANCE = new IgnoreStatusMapper2<>();

    public final void ignore(InitializationStatus it) {
        Intrinsics.checkParameterIsNotNull(it, "it");

    }

    public Object apply(Object value) {
        ignore((InitializationStatus) value);
        return Unit.INSTANCE;
    }
}
