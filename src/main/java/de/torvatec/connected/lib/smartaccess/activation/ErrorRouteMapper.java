package de.torvatec.connected.lib.smartaccess.activation;

import de.torvatec.connected.lib.smartaccess.route.Route;
import io.reactivex.functions.Function;

/**
 * Converts a vehicle image failure into an image error route, keeping the cause, so the image
 * stream completes normally.
 */
final class ErrorRouteMapper<T, R> implements Function<Throwable, Route.SmartAccessVehicleImageErrorRoute> {

    public static final ErrorRouteMapper INSTANCE = new ErrorRouteMapper();

    private ErrorRouteMapper() {
    }

    @Override
    public Route.SmartAccessVehicleImageErrorRoute apply(Throwable it) {
        return new Route.SmartAccessVehicleImageErrorRoute(it);
    }
}
