/*
 * Collects origin, destination and maximum line length through setters for a route request. Every
 * field is marked @Expose, which matters only when the Gson instance excludes unexposed fields.
 * Unset fields stay null, and the length is sent under the snake_case key max_line_length.
 */
package de.torvatec.connected.lib.apis.gateway.models.route.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Route request object
 * <p>
 * Object describes route request
 */
public class RouteRequest {

    @Expose
    @SerializedName("origin")
    private GeoLocation origin;
    @Expose
    @SerializedName("destination")
    private GeoPoint destination;
    @Expose
    @SerializedName("max_line_length")
    private Integer maxLineLength;

    public void setOrigin(GeoLocation origin) {
        this.origin = origin;
    }

    public void setDestination(GeoPoint destination) {
        this.destination = destination;
    }

    public void setMaxLineLength(Integer maxLineLength) {
        this.maxLineLength = maxLineLength;
    }
}
