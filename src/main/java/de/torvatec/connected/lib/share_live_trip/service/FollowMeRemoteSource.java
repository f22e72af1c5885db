package de.torvatec.connected.lib.share_live_trip.service;

import de.torvatec.connected.lib.apis.follow_me.models.ShareTripResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Each call carries the pending token, which is sent as a bearer authorization header.
 */
public interface FollowMeRemoteSource {

    /**
     * Asks CarCloud to create a new FollowMe link.
     */
    Single<ShareTripResponse> requestFollowMeLink(String userId, String userGivenName, String tripId, String accessToken);

    /**
     * Asks CarCloud for the current state of FollowMe service.
     */
    Single<ShareTripResponse> requestFollowMeState(String userId, String accessToken);


    /**
     * Stops an existing FollowMe link.
     */
    Completable requestFollowMeStop(String shareId, String accessToken);

}
