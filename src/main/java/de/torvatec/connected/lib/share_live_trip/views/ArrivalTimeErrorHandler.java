/*
 * Singleton error consumer for the arrival-time subscription in ShareTripActivity. It logs each
 * stream failure, with its throwable, through the ShareTripIntents logger.
 */
package de.torvatec.connected.lib.share_live_trip.views;

import io.reactivex.functions.Consumer;

final class ArrivalTimeErrorHandler<T> implements Consumer<Throwable> {
    public static final ArrivalTimeErrorHandler INSTANCE = new ArrivalTimeErrorHandler();

    @Override
    public void accept(Throwable throwable) {
        handleError(throwable);
    }

    public final void handleError(Throwable error) {
        ShareTripIntents.getLogger().error("Error getting formatted arrival time.", error);
    }
}
