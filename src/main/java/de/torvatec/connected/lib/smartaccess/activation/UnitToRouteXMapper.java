/*
 * RxJava mapping function that turns each Unit emission into the one shared
 * SmartAccessRoute.NoDataRouteX instance, so a trigger stream becomes a route stream.
 */
package de.torvatec.connected.lib.smartaccess.activation;

import io.reactivex.functions.Function;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessRoute;

final class UnitToRouteXMapper<T, R> implements Function<T, R> {

    /**
     * Holds no state, so this single INSTANCE can serve any number of streams.
     */
    public static final UnitToRouteXMapper INSTANCE = new UnitToRouteXMapper();

    UnitToRouteXMapper() {
    }

    /**
     * Maps the emitted unit to a Route.
     *
     * @param it The emitted unit.
     */
    @NotNull
    public final SmartAccessRoute.NoDataRouteX toRoute(@NotNull Unit it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return SmartAccessRoute.NoDataRouteX.INSTANCE;
    }

    @Override
    public final Object apply(Object obj) {
        // The cast requires a Unit stream; any other item type throws ClassCastException.
        return toRoute((Unit) obj);
    }
}
