/*
 * RxJava mapping function that wraps each Throwable it receives in a new
 * SmartAccessState.SmartAccessErrorState, so failures sent as items become ordinary states.
 */
package de.torvatec.connected.lib.smartaccess.activation;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessState;

final class ErrorToFailureMapper<T, R> implements Function<T, R> {

    /**
     * Holds no state, so SmartAccessRouteStreams shares this single INSTANCE as the mapper on its
     * error relay.
     */
    public static final ErrorToFailureMapper INSTANCE = new ErrorToFailureMapper();

    ErrorToFailureMapper() {
    }

    /**
     * Maps the error to a SmartAccessError state.
     *
     * @param it The error.
     */
    @NotNull
    public final SmartAccessState.SmartAccessErrorState toFailure(@NotNull Throwable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return new SmartAccessState.SmartAccessErrorState(it);
    }

    @Override
    public final Object apply(Object error) {
        // The cast requires Throwable items; anything else throws ClassCastException.
        return toFailure((Throwable) error);
    }
}
