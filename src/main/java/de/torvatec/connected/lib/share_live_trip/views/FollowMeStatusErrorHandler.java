/*
 * Singleton error consumer for the trip-details stream observed by ShareTripActivity. When that
 * stream fails, it logs a fixed error message through the ShareTripIntents logger.
 */
package de.torvatec.connected.lib.share_live_trip.views;

import io.reactivex.functions.Consumer;

final class FollowMeStatusErrorHandler<T> implements Consumer<Throwable> {
    public static final FollowMeStatusErrorHandler INSTANCE = new FollowMeStatusErrorHandler();

    @Override
    public void accept(Throwable throwable) {
        handleError(throwable);
    }

    public final void handleError(Throwable error) {
        ShareTripIntents.getLogger().error("An error occurred while receiving a FollowMeStatus Update");
    }
}
