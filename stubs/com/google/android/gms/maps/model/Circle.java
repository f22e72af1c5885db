// Stand-in for Google Play services, which Maven Central does not serve (see the class comment).
package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Play services' Circle: the state of one circle on the map.
 */
public final class Circle {
    private LatLng center;
    private final double radius;
    private boolean visible = true;

    public Circle(CircleOptions options) {
        center = options.center;
        radius = options.radius;
    }

    public void setCenter(LatLng center) {
        this.center = center;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
