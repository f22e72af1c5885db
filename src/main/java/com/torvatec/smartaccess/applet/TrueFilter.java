/*
 * Predicate that lets only true through; awaitInitialized uses it so false on the relay is dropped
 * and only true ends the wait.
 */
package com.torvatec.smartaccess.applet;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Predicate;

final class TrueFilter<T> implements Predicate<Boolean> {

    public static final TrueFilter INSTANCE = new TrueFilter();

    TrueFilter() {
    }

    @Override
    public boolean test(Boolean aBoolean) {
        return ((Boolean) passThrough(aBoolean)).booleanValue();
    }

    public final Boolean passThrough(Boolean it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it;
    }
}
