/*
 * Immutable value pairing a sharing state with the optional share response. isError groups the
 * three failure states. equals and hashCode compare both state and response, which lets
 * distinct-until-changed streams drop repeated statuses. toString prints only the response's
 * shared trip id.
 */
package de.torvatec.connected.lib.share_live_trip.state;

import de.torvatec.connected.lib.apis.follow_me.models.ShareTripResponse;

import kotlin.jvm.internal.Intrinsics;

/**
 * The {@link FollowMeStatus} holds the state of the service with some additional information.
 */

public final class FollowMeStatus {

    /**
     * Never null; the constructor rejects null immediately.
     */
    private final State state;
    /**
     * Null for statuses built through the factory's create; present for ACTIVE statuses from
     * createActive.
     */
    private final ShareTripResponse result;

    public FollowMeStatus(State state,
                          ShareTripResponse result) {
        Intrinsics.checkParameterIsNotNull(state, "state");
        this.state = state;
        this.result = result;
    }

    public final State getState() {
        return this.state;
    }

    public final ShareTripResponse getResult() {
        return this.result;
    }

    /**
     * ACTIVE and NOT_ACTIVE are the only non-error states.
     */
    public final boolean isError() {
        return this.state == State.UPDATE_ERROR
                || this.state == State.CREATION_ERROR
                || this.state == State.STOP_ERROR;
    }

    public String toString() {
        StringBuilder builder = (new StringBuilder())
                .append("FollowMeStatus(state=")
                .append(this.state)
                .append(", followMeResult.shareId=");
        ShareTripResponse response = this.result;
        return builder.append(response != null ? response.getSharedTripId() : null).append(')').toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FollowMeStatus) {
                FollowMeStatus status = (FollowMeStatus) other;
                if (Intrinsics.areEqual(this.state, status.state) && Intrinsics.areEqual(this.result, status.result)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        State currentState = this.state;
        // A null result contributes 0, so equal states without results hash alike.
        int hash = (currentState != null ? currentState.hashCode() : 0) * 31;
        ShareTripResponse response = this.result;
        return hash + (response != null ? response.hashCode() : 0);
    }

    public enum State {
        ACTIVE,
        NOT_ACTIVE,
        UPDATE_ERROR,
        CREATION_ERROR,
        STOP_ERROR;
    }

}
