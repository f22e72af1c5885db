/*
 * Stateless RxJava error consumer whose shared INSTANCE receives the Throwable from a failed
 * active-trip load and passes it to the common logger.
 */
package de.torvatec.connected.lib.share_live_trip.views;

import io.reactivex.functions.Consumer;

/**
 * Handler called when the active trip could not be loaded.
 */

final class ActiveTripErrorHandler<T> implements Consumer<Throwable> {
    public static final ActiveTripErrorHandler INSTANCE = new ActiveTripErrorHandler<>();

    @Override
    public void accept(Throwable t) {
        logActiveTripError(t);
    }
    
    public final void logActiveTripError(Throwable e) {
        // Logged at debug level with the throwable attached.
        ShareTripIntents.getLogger().debug("Something happened when trying to get active trip", e);
    }
}
