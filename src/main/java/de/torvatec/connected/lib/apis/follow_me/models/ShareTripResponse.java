package de.torvatec.connected.lib.apis.follow_me.models;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Represents data for follow me response.
 */
@SuppressWarnings("unused")
public final class ShareTripResponse {

    /**
     * The JSON key spells "URL" in capitals while the Java field uses "Url". Renaming the field is
     * safe, but the key must stay as the server sends it.
     */
    @SerializedName(value = "sharedTripWebTrackingURL")
    private String sharedTripWebTrackingUrl;

    @SerializedName(value = "sharedTripId")
    private String sharedTripId;

    /**
     * This is parsed into a Date straight from the response. It stays null if the server omits it,
     * so callers must check before use.
     */
    @SerializedName(value = "sharedTripExpirationDateTime")
    private Date sharedTripExpirationDateTime;

    @SerializedName(value = "tripId")
    private String tripId;

    /**
     * Getter for web trip tracking url.
     *
     * @return web trip tracking url.
     */
    public final String getSharedTripWebTrackingUrl() {
        return sharedTripWebTrackingUrl;
    }

    /**
     * Getter for shared trip id.
     *
     * @return shared trip id.
     */
    public final String getSharedTripId() {
        return sharedTripId;
    }

    /**
     * Getter for shared trip expiration date time.
     *
     * @return shared trip expiration date time.
     */
    public final Date getSharedTripExpirationDateTime() {
        return sharedTripExpirationDateTime;
    }

    /**
     * Getter for trip id.
     *
     * @return trip id.
     */
    public final String getTripId() {
        return tripId;
    }
}
