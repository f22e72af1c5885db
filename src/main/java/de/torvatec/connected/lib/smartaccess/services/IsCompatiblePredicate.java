/*
 * Predicate that passes a CompatibilityState only when it is COMPATIBLE; every other state,
 * including NOT_COMPATIBLE, is rejected.
 */
package de.torvatec.connected.lib.smartaccess.services;

import de.torvatec.connected.lib.smartaccess.model.CompatibilityState;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

final class IsCompatiblePredicate<T> implements Predicate<CompatibilityState> {
    public static final IsCompatiblePredicate INSTANCE = new IsCompatiblePredicate();

    IsCompatiblePredicate() {
    }

    @Override
    public boolean test(CompatibilityState it) {
        return isCompatible(it);
    }

    public final boolean isCompatible(CompatibilityState it) {
        // A null state throws instead of counting as not compatible.
        Intrinsics.checkParameterIsNotNull(it, "it");
        if (it == CompatibilityState.COMPATIBLE) {
            return true;
        }
        return false;
    }
}
