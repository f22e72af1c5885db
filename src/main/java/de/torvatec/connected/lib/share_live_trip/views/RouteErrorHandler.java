/*
 * Stateless RxJava error consumer whose shared INSTANCE passes the Throwable from a failed route
 * load to the common logger at error level, keeping the stack trace.
 */
package de.torvatec.connected.lib.share_live_trip.views;

import io.reactivex.functions.Consumer;

/**
 * Handler called when a route could not be loaded.
 */

final class RouteErrorHandler<T> implements Consumer<Throwable> {
    public static final RouteErrorHandler INSTANCE = new RouteErrorHandler<>();

    @Override
    public void accept(Throwable t) {
        logRouteError(t);
    }
    
    public final void logRouteError(Throwable e) {
        ShareTripIntents.getLogger().error("Error getting nextIntent route.", e);
    }
}
