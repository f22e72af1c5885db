/*
 * Singleton error consumer for the stop-sharing call made by the stop button. A failure is logged
 * with its throwable, and the screen stays unchanged.
 */
package de.torvatec.connected.lib.share_live_trip.views;

import io.reactivex.functions.Consumer;

final class StopButtonErrorHandler<T> implements Consumer<Throwable> {
    public static final StopButtonErrorHandler INSTANCE = new StopButtonErrorHandler();

    @Override
    public void accept(Throwable throwable) {
        handleError(throwable);
    }

    public final void handleError(Throwable error) {
        ShareTripIntents.getLogger().error("Was not able to stop live sharing", error);
    }
}
