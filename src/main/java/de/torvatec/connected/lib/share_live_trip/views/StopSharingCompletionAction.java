/*
 * Runs when the stop-sharing call started from the confirmation dialog completes. It writes a
 * debug log line and touches no views.
 */
package de.torvatec.connected.lib.share_live_trip.views;

import io.reactivex.functions.Action;

//called when dialog is answered with yes
final class StopSharingCompletionAction implements Action {
    public static final StopSharingCompletionAction INSTANCE = new StopSharingCompletionAction();

    @Override
    public final void run() {
        ShareTripIntents.getLogger().debug("Triggering subscription to stopping live sharing");
    }
}
