/*
 * Predicate that lets only false values through, so the service's ExpressMode toggle subscription
 * acts only when the feature is switched off. A null Boolean throws in isDisabled.
 */
package de.torvatec.connected.lib.smartaccess.services;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Predicate;

final class DisabledFeatureToggleFilter<T> implements Predicate {
    public static final DisabledFeatureToggleFilter INSTANCE = new DisabledFeatureToggleFilter<>();

    DisabledFeatureToggleFilter() {
    }

    public final boolean isDisabled(Boolean it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return !it.booleanValue();
    }

    @Override
    public boolean test(Object obj) {
        return isDisabled((Boolean) obj);
    }
}
