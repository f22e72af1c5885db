package de.torvatec.connected.lib.share_live_trip.views;

import io.reactivex.functions.Consumer;

/**
 * Handler called when a follow me web link could not be created.
 */

final class WeblinkErrorHandler<T> implements Consumer<Throwable> {
    public static final WeblinkErrorHandler INSTANCE = new WeblinkErrorHandler<>();

    @Override
    public void accept(Throwable t) {
        logError(t);
    }
    
    public final void logError(Throwable e) {
        // Any throwable is logged at error level with the shared "app" logger and then swallowed,
        // so the stream still gets an error handler.
        ShareTripIntents.getLogger().error("Error creating followMe web link.", e);
    }
}
