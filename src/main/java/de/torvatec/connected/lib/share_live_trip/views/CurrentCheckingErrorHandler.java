/*
 * Singleton error consumer for the current-checking subscription in ShareTripActivity. When that
 * stream fails, it logs a fixed error message through the ShareTripIntents logger.
 */
package de.torvatec.connected.lib.share_live_trip.views;

import io.reactivex.functions.Consumer;

final class CurrentCheckingErrorHandler<T> implements Consumer<Throwable> {
    public static final CurrentCheckingErrorHandler INSTANCE = new CurrentCheckingErrorHandler();

    @Override
    public void accept(Throwable throwable) {
        handleError(throwable);
    }

    public final void handleError(Throwable error) {
        ShareTripIntents.getLogger().error("An error occurred while receiving a currentChecking Update");
    }
}
