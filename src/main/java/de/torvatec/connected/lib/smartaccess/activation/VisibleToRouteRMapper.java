/*
 * RxJava mapping function that wraps each Boolean in a new
 * SmartAccessRoute.ShowDetailsLoadingIndicatorRoute carrying the same value.
 */
package de.torvatec.connected.lib.smartaccess.activation;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessRoute;

final class VisibleToRouteRMapper<T, R> implements Function<T, R> {

    public static final VisibleToRouteRMapper INSTANCE = new VisibleToRouteRMapper();

    VisibleToRouteRMapper() {
    }


    /**
     * Maps the visibility to a Route.
     *
     * @param isVisible Whether the loading indicator is visible.
     */
    @NotNull
    public final SmartAccessRoute.ShowDetailsLoadingIndicatorRoute toRoute(@NotNull Boolean isVisible) {
        Intrinsics.checkParameterIsNotNull(isVisible, "isVisible");
        // True gives a route with true and false a route with false. Unlike the no-data mappers, a
        // new object is made for each item.
        return new SmartAccessRoute.ShowDetailsLoadingIndicatorRoute(isVisible);
    }

    @Override
    public final Object apply(Object obj) {
        // The cast requires Boolean items; anything else throws ClassCastException.
        return toRoute((Boolean) obj);
    }
}
