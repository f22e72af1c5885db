/*
 * RxJava mapping function that ignores the Boolean it receives and turns each emission into the
 * one shared SmartAccessRoute.NoDataRouteW instance.
 */
package de.torvatec.connected.lib.smartaccess.activation;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessRoute;

final class BooleanToRouteWMapper<T, R> implements Function<T, R> {

    public static final BooleanToRouteWMapper INSTANCE = new BooleanToRouteWMapper();

    BooleanToRouteWMapper() {
    }

    /**
     * Maps the emitted value to a Route.
     *
     * @param it The emitted value.
     */
    @NotNull
    public final SmartAccessRoute.NoDataRouteW toRoute(@NotNull Boolean it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // True and false give the same instance, so downstream learns only that an emission
        // happened.
        return SmartAccessRoute.NoDataRouteW.INSTANCE;
    }

    @Override
    public final Object apply(Object obj) {
        // The cast requires a Boolean stream; any other item type throws ClassCastException here.
        return toRoute((Boolean) obj);
    }
}
