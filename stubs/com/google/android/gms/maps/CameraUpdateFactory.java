// Stand-in for Google Play services, which Maven Central does not serve (see the class comment).
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Stand-in for Google Play services' CameraUpdateFactory, with the updates that the map wrappers
 * ask for.
 */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate((current, width, height) -> position);
    }

    public static CameraUpdate zoomIn() {
        return zoomBy(1);
    }

    public static CameraUpdate zoomOut() {
        return zoomBy(-1);
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate((current, width, height) -> new CameraPosition(current.target, zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate zoomBy(final float amount) {
        return new CameraUpdate((current, width, height) -> new CameraPosition(current.target, current.zoom + amount, current.tilt, current.bearing));
    }

    /** Zooms by the amount; the map point at the focus pixel of the view stays there. */
    public static CameraUpdate zoomBy(final float amount, final Point focus) {
        return new CameraUpdate((current, width, height) -> {
            LatLng f = new Projection(current.target, current.zoom, width, height, new int[4]).fromScreenLocation(focus);
            double scale = Math.pow(2, -amount);
            LatLng target = Projection.latLng(
                    Projection.x(f.longitude) + (Projection.x(current.target.longitude) - Projection.x(f.longitude)) * scale,
                    Projection.y(f.latitude) + (Projection.y(current.target.latitude) - Projection.y(f.latitude)) * scale);
            return new CameraPosition(target, current.zoom + amount, current.tilt, current.bearing);
        });
    }

    /** Moves the camera by pixels of the view: x to the east, y to the south. */
    public static CameraUpdate scrollBy(final float xPixel, final float yPixel) {
        return new CameraUpdate((current, width, height) -> {
            double size = Projection.worldSize(current.zoom);
            LatLng target = Projection.latLng(Projection.x(current.target.longitude) + xPixel / size,
                    Projection.y(current.target.latitude) + yPixel / size);
            return new CameraPosition(target, current.zoom, current.tilt, current.bearing);
        });
    }

    public static CameraUpdate newLatLng(final LatLng latLng) {
        return new CameraUpdate((current, width, height) -> new CameraPosition(latLng, current.zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate((current, width, height) -> new CameraPosition(latLng, zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        // With no room left this keeps the zoom, while Play services throws IllegalStateException
        // when the map has not been laid out and has no size yet.
        return new CameraUpdate((current, width, height) -> fit(current, bounds, width, height, padding));
    }

    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int width, final int height, final int padding) {
        return new CameraUpdate((current, viewWidth, viewHeight) -> fit(current, bounds, width, height, padding));
    }

    /**
     * Centres the bounds and takes the largest zoom at which they fit into the size less the
     * padding on each side; a size with no room left keeps the zoom.
     */
    private static CameraPosition fit(CameraPosition current, LatLngBounds bounds, int width, int height, int padding) {
        LatLng sw = bounds.southwest;
        LatLng ne = bounds.northeast;
        LatLng center = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
        double spanX = (Projection.x(ne.longitude) - Projection.x(sw.longitude)) * Projection.worldSize(0);
        double spanY = (Projection.y(sw.latitude) - Projection.y(ne.latitude)) * Projection.worldSize(0);
        double roomX = width - 2.0 * padding;
        double roomY = height - 2.0 * padding;
        float zoom = current.zoom;
        if (roomX > 0 && roomY > 0) {
            double fit = Math.min(spanX > 0 ? roomX / spanX : Double.MAX_VALUE, spanY > 0 ? roomY / spanY : Double.MAX_VALUE);
            zoom = (float) Math.min(GoogleMap.MAX_ZOOM, Math.log(fit) / Math.log(2));
        }
        return new CameraPosition(center, zoom, current.tilt, current.bearing);
    }
}
