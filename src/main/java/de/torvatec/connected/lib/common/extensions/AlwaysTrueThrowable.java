/*
 * Retry condition that accepts every error: invoke rejects a null Throwable through Intrinsics and
 * otherwise returns true. retryWithExponentialBackoff uses the shared INSTANCE when its mask
 * selects the default condition.
 */
package de.torvatec.connected.lib.common.extensions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AlwaysTrueThrowable extends Lambda implements Function1 {
    public final boolean invoke(Throwable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return true;
    }

    public Object invoke(Object o) {
        return invoke((Throwable)o);
    }

    AlwaysTrueThrowable() {
        super(1);
    }

    public static final AlwaysTrueThrowable INSTANCE;

    static {
        AlwaysTrueThrowable instance = new AlwaysTrueThrowable();
        INSTANCE = instance;
    }
}
