/*
 * Singleton success consumer for the trip-details stream in ShareTripActivity. Every
 * FollowMeStatus it receives only produces a debug log entry, so the stream drives no view updates
 * on this screen.
 */
package de.torvatec.connected.lib.share_live_trip.views;

import io.reactivex.functions.Consumer;

import de.torvatec.connected.lib.share_live_trip.state.FollowMeStatus;

final class FollowMeStatusHandler<T> implements Consumer<FollowMeStatus> {
    public static final FollowMeStatusHandler INSTANCE = new FollowMeStatusHandler();

    @Override
    public void accept(FollowMeStatus status) {
        handleFollowMeStatus(status);
    }

    public final void handleFollowMeStatus(FollowMeStatus active) {
        ShareTripIntents.getLogger().debug("Received new FollowMeStatus Update");
    }
}
