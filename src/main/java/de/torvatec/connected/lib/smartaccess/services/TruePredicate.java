/*
 * Predicate that passes only Boolean values equal to true, dropping false and throwing on null
 * before unboxing.
 */
package de.torvatec.connected.lib.smartaccess.services;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

final class TruePredicate<T> implements Predicate<Boolean> {
    public static final TruePredicate INSTANCE = new TruePredicate();

    TruePredicate() {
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
