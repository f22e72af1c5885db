/*
 * Stateless RxJava function that wraps each loaded vehicle image file in a requested-image route,
 * so image results can travel on the same stream as other routes.
 */
package de.torvatec.connected.lib.smartaccess.activation;

import de.torvatec.connected.lib.smartaccess.route.SmartAccessRoute;
import io.reactivex.functions.Function;
import java.io.File;

final class FileToRouteMapper<T, R> implements Function<File, SmartAccessRoute> {

    public static final FileToRouteMapper INSTANCE = new FileToRouteMapper();

    private FileToRouteMapper() {
    }

    @Override
    public SmartAccessRoute apply(File it) {
        return new SmartAccessRoute.RequestedVehicleImageRoute(it);
    }
}
