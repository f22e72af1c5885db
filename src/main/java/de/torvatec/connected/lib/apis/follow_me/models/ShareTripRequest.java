/*
 * Immutable request body for sharing a trip, whose three fields Gson writes under the JSON keys
 * tripId, userGivenName and userId.
 */
package de.torvatec.connected.lib.apis.follow_me.models;

import com.google.gson.annotations.SerializedName;

/**
 * Represents data for follow me request.
 */
public final class ShareTripRequest {

    @SerializedName(value = "tripId")
    private final String tripId;

    @SerializedName(value = "userGivenName")
    private final String userGivenName;

    @SerializedName(value = "userId")
    private final String userId;

    /**
     * Stores the arguments as given, without validation, so null or empty values reach the request
     * unchanged.
     */
    public ShareTripRequest(final String tripId,
                            final String userGivenName,
                            final String userId) {
        this.tripId = tripId;
        this.userGivenName = userGivenName;
        this.userId = userId;
    }
}
