package de.torvatec.connected.lib.apis.gateway.models.route.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Trip Status
 * <p>
 * Trip response model
 */
public class TripStatus {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("trip_length")
    private Integer tripLength;
    /**
     * The event_line object holds the segment list; it is null when the response has no
     * event_line.
     */
    @Expose
    @SerializedName("event_line")
    private TripResponse eventLine;

    /**
     * @return The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @return The trip_length
     */
    public Integer getTripLength() {
        return tripLength;
    }

    /**
     * @return The event_line
     */
    public TripResponse getEventLine() {
        return eventLine;
    }
}
