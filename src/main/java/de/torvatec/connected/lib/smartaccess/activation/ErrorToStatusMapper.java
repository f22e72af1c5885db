/*
 * Stateless singleton Function that wraps a Throwable in a
 * SmartAccessOverviewDataLoadingErrorRoute. Unlike the error-state mappers, its result is a
 * SmartAccessRoute rather than a SmartAccessState.
 */
package de.torvatec.connected.lib.smartaccess.activation;

import de.torvatec.connected.lib.smartaccess.route.SmartAccessRoute;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class ErrorToStatusMapper<T, R> implements Function {
    public static final de.torvatec.connected.lib.smartaccess.activation.ErrorToStatusMapper INSTANCE = new de.torvatec.connected.lib.smartaccess.activation.ErrorToStatusMapper();

    @Override
    public Object apply(Object it) {
        return toErrorStatus((Throwable) it);
    }

    public final SmartAccessRoute.SmartAccessOverviewDataLoadingErrorRoute toErrorStatus(Throwable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return new SmartAccessRoute.SmartAccessOverviewDataLoadingErrorRoute(it);
    }
}
