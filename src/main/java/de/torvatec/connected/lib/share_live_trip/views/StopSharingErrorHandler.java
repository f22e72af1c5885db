/*
 * Singleton error consumer for the stop-sharing call started from the confirmation dialog. A
 * failure is logged with its throwable, and no message is shown.
 */
package de.torvatec.connected.lib.share_live_trip.views;

import io.reactivex.functions.Consumer;

final class StopSharingErrorHandler<T> implements Consumer<Throwable> {
    public static final StopSharingErrorHandler INSTANCE = new StopSharingErrorHandler();

    @Override
    public void accept(Throwable throwable) {
        handleError(throwable);
    }

    public final void handleError(Throwable error) {
        ShareTripIntents.getLogger().error("Was not able to stop live sharing", error);
    }
}
