package de.torvatec.connected.lib.share_live_trip.views;

import io.reactivex.functions.Consumer;

/**
 * Handler called when the route of the next intent could not be loaded.
 */

final class NextRouteErrorHandler<T> implements Consumer<Throwable> {
    public static final NextRouteErrorHandler INSTANCE = new NextRouteErrorHandler<>();
    
    @Override
    public void accept(Throwable t) {
        logRouteError(t);
    }
    
    public final void logRouteError(Throwable e) {
        // The message matches the plain route error handler word for word.
        ShareTripIntents.getLogger().error("Error getting nextIntent route.", e);
    }
}
