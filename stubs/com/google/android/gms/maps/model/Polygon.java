// Stand-in for Google Play services, which Maven Central does not serve (see the class comment).
package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Play services' Polygon: made by GoogleMap.addPolygon; none of its members is
 * called.
 */
public final class Polygon {
    final PolygonOptions options;

    public Polygon(PolygonOptions options) {
        this.options = options;
    }
}
