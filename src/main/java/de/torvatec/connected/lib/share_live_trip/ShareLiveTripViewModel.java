/*
 * Contract for the live-trip sharing screen. It offers Observable streams for titles, details,
 * events, errors and flags. It also has a one-shot Single for share status, Completables to start
 * and stop sharing, and plain getters for link, text and trip id.
 */
package de.torvatec.connected.lib.share_live_trip;

import de.torvatec.connected.lib.share_live_trip.state.FollowMeStatus;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface ShareLiveTripViewModel {

    Observable<String> getTitles();
    Observable<FollowMeStatus> getTripDetails();
    Observable<ShareLiveTripEvent> getActions();
    Single<FollowMeStatus> getShareStatus();
    Observable<ShareLiveTripEvent> getStatusEvents();
    Observable<Boolean> isSharing();
    String getWeblinkUrl();
    String getShareText();
    Observable<String> getErrorMessages();
    String getTripId();
    void refresh();
    io.reactivex.Completable startSharing();
    Observable<Boolean> isStopConfirmationVisible();
    io.reactivex.Completable stopSharing();
    Observable<Boolean> isLoading();

}
