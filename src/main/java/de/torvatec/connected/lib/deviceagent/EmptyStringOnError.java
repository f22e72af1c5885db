/*
 * Error fallback that maps any Throwable to an empty string. DeviceAgentManagerImpl passes it to
 * onErrorReturn on the transponder id stream, where an empty string means no id.
 */
package de.torvatec.connected.lib.deviceagent;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class EmptyStringOnError<T, R> implements Function {

    public static final EmptyStringOnError INSTANCE = new EmptyStringOnError<>();

    public final String mapErrorToEmpty(Throwable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return "";
    }

    public Object apply(Object value) {
        return mapErrorToEmpty((Throwable)value);

    }
}
