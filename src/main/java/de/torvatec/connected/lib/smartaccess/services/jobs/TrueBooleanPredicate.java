/*
 * Predicate that passes only true Boolean values and throws on null. activateContactlessService
 * uses it to wait until the preconditions report true.
 */
package de.torvatec.connected.lib.smartaccess.services.jobs;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

final class TrueBooleanPredicate<T> implements Predicate<Boolean> {
    public static final TrueBooleanPredicate INSTANCE = new TrueBooleanPredicate();

    TrueBooleanPredicate() {
    }

    @Override
    public boolean test(Boolean it) {
        return isTrue(it);
    }

    public final boolean isTrue(Boolean it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.booleanValue();
    }
}
