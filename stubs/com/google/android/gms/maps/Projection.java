// Stand-in for Google Play services, which Maven Central does not serve (see the class comment).
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * Stand-in for Google Play services' Projection: converts between map points and view pixels for
 * one camera position, in the Web Mercator projection with 256-pixel tiles, the camera target at
 * the centre of the view less its padding.
 */
public final class Projection {
    private final double centerX;
    private final double centerY;
    private final double worldSize;
    private final int width;
    private final int height;
    private final int[] padding;

    Projection(LatLng target, float zoom, int width, int height, int[] padding) {
        // Tilt and bearing are not taken in, so conversions hold as for a flat, north-up map,
        // while Play services also accounts for both.
        worldSize = worldSize(zoom);
        centerX = x(target.longitude) * worldSize;
        centerY = y(target.latitude) * worldSize;
        this.width = width;
        this.height = height;
        this.padding = padding;
    }

    static double worldSize(float zoom) {
        return 256 * Math.pow(2, zoom);
    }

    /** Longitude as a fraction of the world's width, 0 at 180 degrees west. */
    static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    /** Latitude as a fraction of the world's height, 0 at the top. */
    static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    public Point toScreenLocation(LatLng location) {
        return new Point((int) Math.round(x(location.longitude) * worldSize - centerX + viewCenterX()),
                (int) Math.round(y(location.latitude) * worldSize - centerY + viewCenterY()));
    }

    public LatLng fromScreenLocation(Point point) {
        return latLng((point.x - viewCenterX() + centerX) / worldSize, (point.y - viewCenterY() + centerY) / worldSize);
    }

    /** The map point at fractions of the world's width and height (see x and y). */
    static LatLng latLng(double x, double y) {
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI - 2 * Math.PI * y)));
        return new LatLng(latitude, x * 360 - 180);
    }

    public VisibleRegion getVisibleRegion() {
        LatLng farLeft = fromScreenLocation(new Point(0, 0));
        LatLng farRight = fromScreenLocation(new Point(width, 0));
        LatLng nearLeft = fromScreenLocation(new Point(0, height));
        LatLng nearRight = fromScreenLocation(new Point(width, height));
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
    }

    private double viewCenterX() {
        return padding[0] + (width - padding[0] - padding[2]) / 2.0;
    }

    private double viewCenterY() {
        return padding[1] + (height - padding[1] - padding[3]) / 2.0;
    }
}
