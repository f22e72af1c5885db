// Stand-in for Google Play services, which Maven Central does not serve (see the class comment).
package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Play services' Circle: the state of one circle on the map.
 */
public final class Circle {
    private LatLng center;
    private final double radius;
    private boolean visible = true;
    private int fillColor;
    private int strokeColor;

    public Circle(CircleOptions options) {
        center = options.center;
        // The fill and stroke colors in the options are dropped here, so both start at 0; Play
        // services keeps them.
        radius = options.radius;
    }

    public void setCenter(LatLng center) {
        this.center = center;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
