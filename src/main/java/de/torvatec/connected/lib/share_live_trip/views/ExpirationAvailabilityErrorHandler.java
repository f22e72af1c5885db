/*
 * Singleton error consumer for the expiration-visibility subscription in ShareTripActivity. A
 * failure of that stream is logged, with its throwable, through the ShareTripIntents logger.
 */
package de.torvatec.connected.lib.share_live_trip.views;

import io.reactivex.functions.Consumer;

final class ExpirationAvailabilityErrorHandler<T> implements Consumer<Throwable> {
    public static final ExpirationAvailabilityErrorHandler INSTANCE = new ExpirationAvailabilityErrorHandler();

    @Override
    public void accept(Throwable throwable) {
        handleError(throwable);
    }

    public final void handleError(Throwable error) {
        ShareTripIntents.getLogger().error("Error getting expiration time availability.", error);
    }
}
