/*
 * Wraps a Kotlin Function1 so it can be passed where an RxJava Consumer is expected; accept
 * forwards its argument to the function.
 */
package de.torvatec.connected.lib.smartaccess.services.jobs;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Adapts a Kotlin function to an Rx consumer.
final class FunctionConsumer implements Consumer {
    private final Function1 function;

    FunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object p0) {
        // The result is discarded after the check, but a null return from the function makes
        // Intrinsics throw instead of passing silently.
        Object result = this.function.invoke(p0);
        Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
    }
}
