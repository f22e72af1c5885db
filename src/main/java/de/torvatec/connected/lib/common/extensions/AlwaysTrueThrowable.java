package de.torvatec.connected.lib.common.extensions;

import e.g.a.Function1;
import e.g.b.Intrinsics;
import e.g.b.Lambda;

/**
 * The default retry condition for exponential backoff: every non-null error is accepted as
 * retryable.
 */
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
