/*
 * Singleton error consumer for the start-sharing call made by the send button. A failure is logged
 * with its throwable, and nothing is shown to the user.
 */
package de.torvatec.connected.lib.share_live_trip.views;

import io.reactivex.functions.Consumer;

final class SendButtonErrorHandler<T> implements Consumer<Throwable> {
    public static final SendButtonErrorHandler INSTANCE = new SendButtonErrorHandler();

    @Override
    public void accept(Throwable throwable) {
        handleError(throwable);
    }

    public final void handleError(Throwable error) {
        ShareTripIntents.getLogger().error("Was not able to start live sharing", error);
    }
}
