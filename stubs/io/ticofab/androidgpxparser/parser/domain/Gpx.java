// Replacement for Android GPX Parser (io.ticofab.androidgpxparser, not served by Maven Central): reads
// the tracks, segments and points (latitude, longitude, elevation) of a GPX file.
package io.ticofab.androidgpxparser.parser.domain;

import java.util.List;

/**
 * The library's Gpx also holds waypoints, routes and metadata.
 */
public class Gpx {
    private final List<Track> tracks;

    public Gpx(List<Track> tracks) {
        this.tracks = tracks;
    }

    public List<Track> getTracks() { return tracks; }
}
