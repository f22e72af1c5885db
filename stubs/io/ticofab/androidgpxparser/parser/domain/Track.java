// Replacement for Android GPX Parser (io.ticofab.androidgpxparser, not served by Maven Central): reads
// the tracks, segments and points (latitude, longitude, elevation) of a GPX file.
package io.ticofab.androidgpxparser.parser.domain;

import java.util.List;

/**
 * The library's Track also carries a description, comment and type.
 */
public class Track {
    private final String trackName;
    private final List<TrackSegment> trackSegments;

    public Track(String trackName, List<TrackSegment> trackSegments) {
        this.trackName = trackName;
        this.trackSegments = trackSegments;
    }

    public String getTrackName() { return trackName; }
    public List<TrackSegment> getTrackSegments() { return trackSegments; }
}
