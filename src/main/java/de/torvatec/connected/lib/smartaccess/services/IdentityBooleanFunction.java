/*
 * Returns its Boolean argument unchanged and throws for null.
 */
package de.torvatec.connected.lib.smartaccess.services;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class IdentityBooleanFunction<T, R> implements Function<Boolean, Boolean> {
    public static final IdentityBooleanFunction INSTANCE = new IdentityBooleanFunction();

    IdentityBooleanFunction() {
    }

    @Override
    public final Boolean apply(Boolean it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it;
    }
}
