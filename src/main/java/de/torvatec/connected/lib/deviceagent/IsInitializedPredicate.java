/*
 * Filter that passes only INITIALIZED statuses. deviceAgentInitialized uses it, so every
 * INITIALIZED value pushed to the relay, repeats included, becomes one emission.
 */
package de.torvatec.connected.lib.deviceagent;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

final class IsInitializedPredicate<T> implements Predicate {

    public static final IsInitializedPredicate INSTANCE = new IsInitializedPredicate<>();

    public final boolean isInitialized(InitializationStatus it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it == InitializationStatus.INITIALIZED;
    }

    public boolean test(Object value) {
        return isInitialized((InitializationStatus) value);

    }
}
