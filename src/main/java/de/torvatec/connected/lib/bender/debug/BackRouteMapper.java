/*
 * Maps every Boolean it receives to the one shared NavigationBack value and ignores the Boolean
 * itself, so INSTANCE can be reused as a stream mapper.
 */
package de.torvatec.connected.lib.bender.debug;

import de.torvatec.connected.lib.bender.routes.NavigationBack;
import io.reactivex.functions.Function;

final class BackRouteMapper implements Function<Boolean, NavigationBack> {
    public static final BackRouteMapper INSTANCE = new BackRouteMapper();

    @Override
    public NavigationBack apply(Boolean it) {
        return map(it);
    }

    public final NavigationBack map(Boolean it) {
        return NavigationBack.INSTANCE;
    }
}
