/*
 * Completion action for the stop-sharing call made by the stop button. When that call completes,
 * it only writes a debug log line.
 */
package de.torvatec.connected.lib.share_live_trip.views;

import io.reactivex.functions.Action;

final class StopButtonAction implements Action {
    public static final StopButtonAction INSTANCE = new StopButtonAction();

    @Override
    public final void run() {
        ShareTripIntents.getLogger().debug("Triggering subscription to stopping live sharing");
    }
}
