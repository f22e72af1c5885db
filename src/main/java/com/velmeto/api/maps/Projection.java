/*
 * Wraps the provider's Projection object through AbstractMapAPIReflect and calls its methods by
 * name on the reflected instance to convert between screen points and map coordinates and to read
 * the visible region. Provider results are rewrapped as LatLng or VisibleRegion, and any exception
 * is printed and turns into null.
 */
package com.velmeto.api.maps;

import android.graphics.Point;

import com.velmeto.api.AbstractMapAPIReflect;
import com.velmeto.api.maps.model.LatLng;
import com.velmeto.api.maps.model.VisibleRegion;

public class Projection extends AbstractMapAPIReflect {

    public Projection() {
        super("Projection");
    }

    public LatLng fromScreenLocation(Point point) {
        try {
            Object ret = mClass.getMethod("fromScreenLocation", Point.class)
                    .invoke(mInstance, point);
            return new LatLng(ret);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public VisibleRegion getVisibleRegion() {
        try {
            Object ret = mClass.getMethod("getVisibleRegion")
                    .invoke(mInstance);
            return new VisibleRegion(ret);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public Point toScreenLocation(LatLng latLng) {
        try {
            // Screen points are android.graphics.Point on both sides, so the result is cast rather
            // than rewrapped.
            return (Point) mClass.getMethod("toScreenLocation", latLng.getLatLngClass())
                    .invoke(mInstance, latLng.getLatLngInstance());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
