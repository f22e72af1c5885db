package de.torvatec.connected.lib.share_live_trip;

import de.torvatec.connected.lib.share_live_trip.state.FollowMeStatus;

import io.a.p;
import io.a.y;

/**
 * Streams of sharing state and events; the start and stop calls return results the caller has to
 * subscribe to.
 */
public interface ShareLiveTripViewModel {

    p<String> getTitles();
    p<FollowMeStatus> getTripDetails();
    p<ShareLiveTripEvent> getActions();
    y<FollowMeStatus> getShareStatus();
    p<ShareLiveTripEvent> getStatusEvents();
    p<Boolean> isSharing();
    String getWeblinkUrl();
    String getShareText();
    p<String> getErrorMessages();
    String getTripId();
    void refresh();
    io.a.b_2 startSharing();
    p<Boolean> isStopConfirmationVisible();
    io.a.b_2 stopSharing();
    p<Boolean> isLoading();

}
