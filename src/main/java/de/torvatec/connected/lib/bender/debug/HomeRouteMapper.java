/*
 * Maps every Boolean it receives to the one shared NavigationHome value and ignores the Boolean
 * itself, so INSTANCE can be reused as a stream mapper.
 */
package de.torvatec.connected.lib.bender.debug;

import de.torvatec.connected.lib.bender.routes.NavigationHome;
import io.reactivex.functions.Function;

final class HomeRouteMapper implements Function<Boolean, NavigationHome> {
    public static final HomeRouteMapper INSTANCE = new HomeRouteMapper();

    @Override
    public NavigationHome apply(Boolean it) {
        return map(it);
    }

    public final NavigationHome map(Boolean it) {
        return NavigationHome.INSTANCE;
    }
}
