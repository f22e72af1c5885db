/*
 * Retry condition that accepts every non-null Throwable, used as the shared INSTANCE by
 * retryWithFixedDelay when bit 8 of its mask selects the default condition.
 */
package de.torvatec.connected.lib.common.extensions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AlwaysTrueThrowableForFixedDelay extends Lambda implements Function1 {
    public final boolean invoke(Throwable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return true;
    }

    /**
     * Untyped entry point for Function1 callers; an argument that is not a Throwable fails the
     * cast with ClassCastException.
     */
    public Object invoke(Object o) {
        return invoke((Throwable)o);
    }

    AlwaysTrueThrowableForFixedDelay() {
        super(1);
    }

    public static final AlwaysTrueThrowableForFixedDelay INSTANCE;

    static {
        AlwaysTrueThrowableForFixedDelay instance = new AlwaysTrueThrowableForFixedDelay();
        INSTANCE = instance;
    }
}
