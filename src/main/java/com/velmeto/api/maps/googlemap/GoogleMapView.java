/*
 * Embeds the Google Maps SDK MapView behind the library's IMapView interface. The methods ending
 * in BMW forward lifecycle and layout calls to the matching MapView methods, and the host has to
 * call them in step with its own lifecycle. getVelmeToAsync stores the caller's callback and
 * registers this view with getMapAsync. When the SDK reports ready, onMapReady wraps the map in a
 * new GMap and passes it on.
 */
package com.velmeto.api.maps.googlemap;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import com.velmeto.api.common.OnVelmeToReadyCallback;
import com.velmeto.api.maps.IMapView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;

public class GoogleMapView extends MapView implements IMapView, OnMapReadyCallback {

    public GoogleMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private OnVelmeToReadyCallback onMapReadyCallback;

    @Override
    public void getVelmeToAsync(OnVelmeToReadyCallback callback) {
        onMapReadyCallback = callback;
        super.getMapAsync(this);
    }

    @Override
    public void onCreateBMW(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResumeBMW() {
        super.onResume();
    }

    @Override
    public void onPauseBMW() {
        super.onPause();
    }

    @Override
    public void onDestroyBMW() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceStateBMW(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onLowMemoryBMW() {
        super.onLowMemory();
    }

    @Override
    public void onLayoutBMW(boolean changed, int left, int top, int right, int bottom) {
        // Gives callers access, through the interface, to MapView's protected onLayout and
        // onMeasure.
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasureBMW(int width, int height) {
        super.onMeasure(width, height);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Throws a NullPointerException if onMapReady runs without getVelmeToAsync having set a
        // callback.
        onMapReadyCallback.onMapReady(googleMap == null ? null : new GMap(googleMap));
    }
}
