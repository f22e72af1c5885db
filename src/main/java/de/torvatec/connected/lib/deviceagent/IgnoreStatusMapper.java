/*
 * Maps an InitializationStatus to Unit and drops the value. It is used after the
 * RETRY_FAILED_PERMANENTLY filter so deviceAgentFailedPermanently emits plain signals. A null
 * status throws from the parameter check.
 */
package de.torvatec.connected.lib.deviceagent;

import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final class IgnoreStatusMapper<T, R> implements Function<T, R> {

    public static final IgnoreStatusMapper INSTANCE = new IgnoreStatusMapper<>();

    public final void ignore(InitializationStatus it) {
        Intrinsics.checkParameterIsNotNull(it, "it");

    }

    public Object apply(Object value) {
        ignore((InitializationStatus) value);
        return Unit.INSTANCE;
    }
}
