/*
 * Error consumer for Rx subscriptions that throws again whatever throwable it receives, checked or
 * unchecked. A generic cast lets it do so with no throws clause on accept.
 */
package de.torvatec.connected.lib.bender.views;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

final class RethrowErrorHandler<T> implements Consumer<Throwable> {
    /**
     * Holds no state, so this one shared instance serves every subscription.
     */
    public static final RethrowErrorHandler INSTANCE = new RethrowErrorHandler();

    RethrowErrorHandler() {
    }

    @Override
    public final void accept(Throwable th) {
        // Throws if the error is null.
        Intrinsics.checkExpressionValueIsNotNull(th, "it");
        // sneakyThrow never returns, so the throw here is never reached; it is there only to
        // satisfy flow analysis.
        throw RethrowErrorHandler.<RuntimeException>sneakyThrow(th);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast to E is erased and unchecked, so the original throwable propagates unchanged.
        throw (E) thrown;
    }
}
