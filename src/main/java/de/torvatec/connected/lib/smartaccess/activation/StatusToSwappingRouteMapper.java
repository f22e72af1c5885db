/*
 * RxJava mapping function that turns each DigitalKeyStatus into a
 * SmartAccessRoute.ShowSwapDeviceBanner, returned as a SmartAccessState, with the banner flag set
 * by a single status check.
 */
package de.torvatec.connected.lib.smartaccess.activation;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import de.torvatec.connected.lib.smartaccess.model.DigitalKeyStatus;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessRoute;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessState;

final class StatusToSwappingRouteMapper<T, R> implements Function<T, R> {

    public static final StatusToSwappingRouteMapper INSTANCE = new StatusToSwappingRouteMapper();

    StatusToSwappingRouteMapper() {
    }

    /**
     * Maps the digital key status to the swap device banner route.
     *
     * @param status The digital key status.
     */
    @NotNull
    public final SmartAccessState toSwappingRoute(@NotNull DigitalKeyStatus status) {
        Intrinsics.checkParameterIsNotNull(status, "status");
        // Only SWAPPING_POSSIBLE yields a banner with true; every other status yields false. The
        // == comparison is by enum identity.
        return new SmartAccessRoute.ShowSwapDeviceBanner(status == DigitalKeyStatus.SWAPPING_POSSIBLE);
    }

    @Override
    public final Object apply(Object digitalKeyStatus) {
        // The cast requires DigitalKeyStatus items; anything else throws ClassCastException.
        return toSwappingRoute((DigitalKeyStatus) digitalKeyStatus);
    }
}
