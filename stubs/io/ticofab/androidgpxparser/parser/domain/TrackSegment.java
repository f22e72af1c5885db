// Replacement for Android GPX Parser (io.ticofab.androidgpxparser, not served by Maven Central): reads
// the tracks, segments and points (latitude, longitude, elevation) of a GPX file.
package io.ticofab.androidgpxparser.parser.domain;

import java.util.List;

/**
 * The library creates TrackSegment through a Builder, not a public constructor.
 */
public class TrackSegment {
    private final List<TrackPoint> trackPoints;

    public TrackSegment(List<TrackPoint> trackPoints) {
        this.trackPoints = trackPoints;
    }

    public List<TrackPoint> getTrackPoints() { return trackPoints; }
}
