/*
 * Creates ACTIVE statuses from a share response and result-less statuses from a bare state.
 */
package de.torvatec.connected.lib.share_live_trip.state.factory;

import de.torvatec.connected.lib.apis.follow_me.models.ShareTripResponse;
import de.torvatec.connected.lib.share_live_trip.state.FollowMeStatus;

public interface FollowMeStatusFactory {
    FollowMeStatus createActive(ShareTripResponse followMeResult);
    FollowMeStatus create(FollowMeStatus.State state);
}
