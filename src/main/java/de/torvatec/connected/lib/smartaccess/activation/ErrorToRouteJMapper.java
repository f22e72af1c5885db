/*
 * RxJava mapping function, implemented on the raw Function type, that wraps each Throwable it
 * receives in a new SmartAccessState.SmartAccessErrorState.
 */
package de.torvatec.connected.lib.smartaccess.activation;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessState;

final class ErrorToRouteJMapper<T, R> implements Function {

    public static final ErrorToRouteJMapper INSTANCE = new ErrorToRouteJMapper();

    ErrorToRouteJMapper() {
    }

    /**
     * Maps the error to a SmartAccessError state.
     *
     * @param it The error.
     */
    @NotNull
    public final SmartAccessState.SmartAccessErrorState toRoute(@NotNull Throwable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // A new state object is created for each error, carrying the same Throwable instance.
        return new SmartAccessState.SmartAccessErrorState(it);
    }

    @Override
    public final Object apply(Object error) {
        // The cast requires Throwable items; anything else throws ClassCastException.
        return toRoute((Throwable) error);
    }
}
