package de.torvatec.connected.lib.share_live_trip.service;

import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.share_live_trip.state.FollowMeStatus;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface ShareLiveTripManager {

    /**
     * Termination point of all monitored {@link FollowMeStatus} updates.
     */
    Observable<FollowMeStatus> statusUpdates();

    /**
     * Returns the flag given at construction; it may be null.
     */
    Boolean isEnabled();

    /**
     * Creates a new share link.
     */
    Single<FollowMeStatus> startSharing(Trip trip);

    /**
     * Creates a new share link and adds the given contact to the update list.
     */
    Single<FollowMeStatus> startSharing(Trip contact, String id);

    /**
     * Stops a currently shared position.
     */
    Single<FollowMeStatus> stopSharing();

    /**
     * Emits the current list of contacts added through startSharing, and an empty list after
     * stopSharing.
     */
    Observable<List<String>> contactUpdates();

    /**
     * Tries to return a valid {@link FollowMeStatus} if it is available in a cache, otherwise a
     * state update is requested.
     */
    Single<FollowMeStatus> getStatus();

}
