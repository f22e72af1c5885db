/*
 * An RxJava mapping function that unwraps a CarDataEvent to its value field, shared as INSTANCE by
 * CdsDataKt; apply casts its input, so anything else throws ClassCastException.
 */
package de.torvatec.connected.lib.common.extensions;

import com.sysalio.connected.car.CarDataEvent;

import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

final class CarDataValueMapper<T,R> implements Function<T, R> {

    public static final CarDataValueMapper INSTANCE = new CarDataValueMapper();

    @NotNull
    public final Object extractValue(@NotNull CarDataEvent carDataEvent) {
        return carDataEvent.value;
    }

    @Override
    public Object apply(Object event) {
        return extractValue((CarDataEvent) event);
    }
}
