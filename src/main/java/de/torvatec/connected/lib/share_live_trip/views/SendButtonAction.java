/*
 * Completion action for the start-sharing call made by the send button. When that call completes,
 * it only writes a debug log line.
 */
package de.torvatec.connected.lib.share_live_trip.views;

import io.reactivex.functions.Action;

final class SendButtonAction implements Action {
    public static final SendButtonAction INSTANCE = new SendButtonAction();

    @Override
    public final void run() {
        ShareTripIntents.getLogger().debug("Triggering subscription to starting live sharing");
    }
}
