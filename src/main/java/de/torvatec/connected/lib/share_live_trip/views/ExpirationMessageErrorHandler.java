/*
 * Singleton error consumer for the expiration-message subscription in ShareTripActivity. A failure
 * of that stream is logged, with its throwable, through the ShareTripIntents logger.
 */
package de.torvatec.connected.lib.share_live_trip.views;

import io.reactivex.functions.Consumer;

final class ExpirationMessageErrorHandler<T> implements Consumer<Throwable> {
    public static final ExpirationMessageErrorHandler INSTANCE = new ExpirationMessageErrorHandler();

    @Override
    public void accept(Throwable throwable) {
        handleError(throwable);
    }

    public final void handleError(Throwable error) {
        ShareTripIntents.getLogger().error("Error getting formatted expiration time.", error);
    }
}
