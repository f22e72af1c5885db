/*
 * Reads a GPX track bundled in the app assets and turns it into a stream of latitude/longitude
 * points for a driving scenario. loadRoute picks the route by scenario. readRoute opens the asset
 * and parses it with the shared GPXParser, then gathers the first segment of each track in file
 * order and wraps the points in an Observable. Parsing happens when loadRoute is called, not when
 * the stream is subscribed, so I/O failures reach the caller directly.
 */
package de.torvatec.connected.lib.vehicle.route;

import android.content.Context;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.vehicle.scenario.VehicleDataSource;

import io.ticofab.androidgpxparser.parser.GPXParser;
import io.ticofab.androidgpxparser.parser.domain.Track;
import io.ticofab.androidgpxparser.parser.domain.TrackPoint;
import io.ticofab.androidgpxparser.parser.domain.TrackSegment;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import rx.Observable;

/**
 * Loads vehicle route's from GPX files
 *
 * @param context The App context.
 */

public final class GpxRouteLoader {
    private final Context context;
    /**
     * Asset path relative to the assets root; the same file serves the only scenario case.
     */
    private final String gpxFile = "bavarian_gps_trace.gpx";
    private final GPXParser parser = new GPXParser();

    public GpxRouteLoader(Context context) {
        this.context = context;
    }

    /**
     * Load waypoints of a particular driving scenario
     *
     * @param scenario The driving situation
     * @return Current vehicle location steps.
     */
    public Observable<LatLng> loadRoute(VehicleDataSource.Scenario scenario) {
        Observable<LatLng> route;

        switch (scenario) {
            case SCENARIO_1:
                route = readRoute();
                break;
            default:
                // A Scenario constant without a case here throws NoWhenBranchMatchedException
                // instead of returning a route.
                throw new NoWhenBranchMatchedException();
        }

        return route;
    }

    private Observable<LatLng> readRoute() {
        try {
            io.ticofab.androidgpxparser.parser.domain.Gpx gpx;
            // try-with-resources closes the asset stream after parsing, even when parse throws.
            try (InputStream routeFile = context.getAssets().open(gpxFile)) {
                gpx = parser.parse(routeFile);
            }

            List<Track> tracks = gpx.getTracks();

            List<TrackPoint> trackPoints = new ArrayList<>();
            // Points are appended in track order. A track with no segments makes get(0) throw
            // IndexOutOfBoundsException, and segments after the first are skipped.
            for (Track track : tracks) {
                // always take the first track segment
                TrackSegment trackSegment = track.getTrackSegments().get(0);
                trackPoints.addAll(trackSegment.getTrackPoints());
            }

            // The list is presized to the point count; each TrackPoint becomes one LatLng in the
            // same order, and elevation and time are dropped.
            List<LatLng> wayPoints = new ArrayList<>(trackPoints.size());
            for (TrackPoint trackPoint : trackPoints) {
                wayPoints.add(new LatLng(trackPoint.getLatitude(), trackPoint.getLongitude()));
            }

            Observable<LatLng> route = toObservable(wayPoints);
            if (route == null) {
                route = Observable.empty();
            }

            return route;
        } catch (IOException e) {
            // sneakyThrow rethrows the IOException itself. The throw keyword only tells the
            // compiler the method ends here, so callers receive a checked IOException that
            // loadRoute does not declare.
            throw GpxRouteLoader.<RuntimeException>sneakyThrow(e);
        }
    }

    private Observable<LatLng> toObservable(List<LatLng> points) {
        return Observable.from(points);
    }

    // Rethrows the checked exception unchanged, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no cast check happens and the original throwable
        // propagates as is.
        throw (T) thrown;
    }
}
