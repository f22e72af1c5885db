/*
 * Singleton success consumer for the share-status stream that ShareTripActivity subscribes to.
 * Each FollowMeStatus emission only writes a debug log line and changes no view on the screen.
 */
package de.torvatec.connected.lib.share_live_trip.views;

import io.reactivex.functions.Consumer;

import de.torvatec.connected.lib.share_live_trip.state.FollowMeStatus;

final class CurrentCheckingHandler<T> implements Consumer<FollowMeStatus> {
    public static final CurrentCheckingHandler INSTANCE = new CurrentCheckingHandler();

    @Override
    public void accept(FollowMeStatus status) {
        handleCurrentChecking(status);
    }

    public final void handleCurrentChecking(FollowMeStatus active) {
        ShareTripIntents.getLogger().debug("Received a currentChecking Update ");
    }
}
