/*
 * Builds FollowMeStatus values and enforces that an ACTIVE status carries a share response.
 * createActive and create both go through createStatus, which rejects ACTIVE without a response.
 * Because create always passes null, create(ACTIVE) throws IllegalArgumentException.
 */
package de.torvatec.connected.lib.share_live_trip.state.factory;

import de.torvatec.connected.lib.apis.follow_me.models.ShareTripResponse;
import de.torvatec.connected.lib.share_live_trip.state.FollowMeStatus;

import kotlin.jvm.internal.Intrinsics;

/**
 * This is the default factory to construct the status.
 */

public final class DefaultFollowMeStatusFactory implements FollowMeStatusFactory {

    @Override
    public FollowMeStatus createActive(ShareTripResponse followMeResult) {
        Intrinsics.checkParameterIsNotNull(followMeResult, "followMeResult");
        return createStatus(FollowMeStatus.State.ACTIVE, followMeResult);
    }

    @Override
    public FollowMeStatus create(FollowMeStatus.State state) {
        Intrinsics.checkParameterIsNotNull(state, "state");
        return createStatus(state, null);
    }

    private FollowMeStatus createStatus(FollowMeStatus.State state,
                                        ShareTripResponse followMeResult) {
        // Other states accept a null response; NOT_ACTIVE and all error statuses are built this
        // way.
        if (FollowMeStatus.State.ACTIVE == state && followMeResult == null) {
            throw new IllegalArgumentException("Parameter followMeResult is null, but must be set when state is ACTIVE.");
        } else {
            return new FollowMeStatus(state, followMeResult);
        }
    }
}
