// Replacement for Android GPX Parser (io.ticofab.androidgpxparser, not served by Maven Central): reads
// the tracks, segments and points (latitude, longitude, elevation) of a GPX file.
package io.ticofab.androidgpxparser.parser;

import android.util.Xml;

import io.ticofab.androidgpxparser.parser.domain.Gpx;
import io.ticofab.androidgpxparser.parser.domain.Track;
import io.ticofab.androidgpxparser.parser.domain.TrackPoint;
import io.ticofab.androidgpxparser.parser.domain.TrackSegment;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/** Parses trk / trkseg / trkpt (lat, lon attributes; ele and name elements) of a GPX document. */
public class GPXParser {

    /**
     * Malformed XML comes out as IOException here, where the library's parse also declares
     * XmlPullParserException.
     */
    public Gpx parse(InputStream in) throws IOException {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(in, null);
            List<Track> tracks = new ArrayList<>();
            List<TrackSegment> segments = null;
            List<TrackPoint> points = null;
            String trackName = null;
            Double lat = null;
            Double lon = null;
            Double ele = null;
            String text = null;
            // Only trk elements are collected. The wpt, rte and metadata elements that the library
            // reads are skipped, and so are point times.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                String name = parser.getName();
                if (event == XmlPullParser.START_TAG) {
                    text = null;
                    if ("trk".equals(name)) {
                        segments = new ArrayList<>();
                        trackName = null;
                    } else if ("trkseg".equals(name)) {
                        points = new ArrayList<>();
                    } else if ("trkpt".equals(name)) {
                        lat = toDouble(parser.getAttributeValue(null, "lat"));
                        lon = toDouble(parser.getAttributeValue(null, "lon"));
                        ele = null;
                    }
                } else if (event == XmlPullParser.TEXT) {
                    text = parser.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("ele".equals(name) && points != null) {
                        ele = toDouble(text);
                    } else if ("name".equals(name) && segments != null && points == null) {
                        trackName = text;
                    } else if ("trkpt".equals(name) && points != null) {
                        points.add(new TrackPoint(lat, lon, ele));
                    } else if ("trkseg".equals(name) && segments != null) {
                        segments.add(new TrackSegment(points));
                        points = null;
                    } else if ("trk".equals(name) && segments != null) {
                        tracks.add(new Track(trackName, segments));
                        segments = null;
                    }
                }
            }
            return new Gpx(tracks);
        } catch (XmlPullParserException e) {
            throw new IOException("Not a readable GPX document", e);
        }
    }

    private static Double toDouble(String value) {
        return value == null ? null : Double.valueOf(value.trim());
    }
}
