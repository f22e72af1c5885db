/*
 * Stateless RxJava function that turns an error from the vehicle image stream into an image error
 * route carrying that throwable, so the failure reaches subscribers as a route.
 */
package de.torvatec.connected.lib.smartaccess.activation;

import de.torvatec.connected.lib.smartaccess.route.SmartAccessRoute;
import io.reactivex.functions.Function;

final class ErrorRouteMapper<T, R> implements Function<Throwable, SmartAccessRoute.SmartAccessVehicleImageErrorRoute> {

    public static final ErrorRouteMapper INSTANCE = new ErrorRouteMapper();

    private ErrorRouteMapper() {
    }

    @Override
    public SmartAccessRoute.SmartAccessVehicleImageErrorRoute apply(Throwable it) {
        return new SmartAccessRoute.SmartAccessVehicleImageErrorRoute(it);
    }
}
