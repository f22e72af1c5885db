/*
 * Response wrapper whose segments list Gson fills from the segments key. The getter returns that
 * list itself, or null when the key was absent.
 */
package de.torvatec.connected.lib.apis.gateway.models.route.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TripResponse {

    @Expose
    @SerializedName("segments")
    private List<Segment> segments;

    /**
     * @return The segments
     */
    public List<Segment> getSegments() {
        return segments;
    }
}
