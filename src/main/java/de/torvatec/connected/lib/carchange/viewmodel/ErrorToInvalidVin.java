/*
 * Error handler for onErrorReturn that ignores the Throwable and yields the single CarChangeFailed
 * instance, whatever went wrong.
 */
package de.torvatec.connected.lib.carchange.viewmodel;

import de.torvatec.connected.lib.carchange.CarChangeState;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class ErrorToInvalidVin<T, R> implements Function {
    public static final ErrorToInvalidVin INSTANCE = new ErrorToInvalidVin();

    @Override
    public Object apply(Object error) {
        return mapError((Throwable) error);
    }

    public final CarChangeState.CarChangeFailed mapError(Throwable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return CarChangeState.CarChangeFailed.INSTANCE;
    }
}
