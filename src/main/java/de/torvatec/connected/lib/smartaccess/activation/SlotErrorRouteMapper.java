/*
 * Stateless singleton Function that wraps any Throwable in a SmartAccessErrorState, the same
 * mapping as ErrorToRouteMapper.
 */
package de.torvatec.connected.lib.smartaccess.activation;

import de.torvatec.connected.lib.smartaccess.route.SmartAccessState;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class SlotErrorRouteMapper<T, R> implements Function {
    public static final de.torvatec.connected.lib.smartaccess.activation.SlotErrorRouteMapper INSTANCE = new de.torvatec.connected.lib.smartaccess.activation.SlotErrorRouteMapper();

    @Override
    public Object apply(Object it) {
        return toErrorRoute((Throwable) it);
    }

    public final SmartAccessState.SmartAccessErrorState toErrorRoute(Throwable it) {
        // A null throwable fails this parameter check before any state is built.
        Intrinsics.checkParameterIsNotNull(it, "it");
        return new SmartAccessState.SmartAccessErrorState(it);
    }
}
