/*
 * Stateless singleton Function that turns a string identifier into a DeviceSwappingScreenRoute
 * with false.
 */
package de.torvatec.connected.lib.smartaccess.activation;

import de.torvatec.connected.lib.smartaccess.route.SmartAccessRoute;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessState;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class VehicleIdRouteMapper<T, R> implements Function {
    public static final de.torvatec.connected.lib.smartaccess.activation.VehicleIdRouteMapper INSTANCE = new de.torvatec.connected.lib.smartaccess.activation.VehicleIdRouteMapper();

    @Override
    public Object apply(Object it) {
        return toVehicleRoute((String) it);
    }

    public final SmartAccessState toVehicleRoute(String it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The route is returned typed as SmartAccessState, so it can be merged into streams of
        // that type.
        return (SmartAccessState)(new SmartAccessRoute.DeviceSwappingScreenRoute(it, false));
    }
}
