// Replacement for Android GPX Parser (io.ticofab.androidgpxparser, not served by Maven Central): reads
// the tracks, segments and points (latitude, longitude, elevation) of a GPX file.
package io.ticofab.androidgpxparser.parser.domain;

/**
 * The library's TrackPoint also carries a time, name and description.
 */
public class TrackPoint {
    private final Double latitude;
    private final Double longitude;
    private final Double elevation;

    public TrackPoint(Double latitude, Double longitude, Double elevation) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.elevation = elevation;
    }

    public Double getLatitude() { return latitude; }
    public Double getLongitude() { return longitude; }
    public Double getElevation() { return elevation; }
}
