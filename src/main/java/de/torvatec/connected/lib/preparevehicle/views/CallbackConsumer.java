/*
 * Adapts a Kotlin Function1 to an RxJava Consumer, so subscribeLogged can take plain callbacks;
 * each emitted value goes straight to the function.
 */
package de.torvatec.connected.lib.preparevehicle.views;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

final class CallbackConsumer<T> implements Consumer<T> {
    final Function1 $callback;

    CallbackConsumer(Function1 callback) {
        this.$callback = callback;
    }

    @Override
    public final void accept(T t) {
        this.$callback.invoke(t);
    }
}
