/*
 * Provides the Google Maps SDK SupportMapFragment behind the library's ISupportMapFragment
 * interface. getVelmeToAsync keeps the caller's callback and asks the SDK for its map, with this
 * fragment as the listener. onMapReady then wraps the map in a new GMap, or passes null if the SDK
 * gave none. Each BMW-suffixed method forwards one fragment lifecycle or setup call to the
 * superclass method with the same base name.
 */
package com.velmeto.api.maps.googlemap;

import android.app.Activity;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velmeto.api.common.OnVelmeToReadyCallback;
import com.velmeto.api.maps.ISupportMapFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

public class GoogleSupportMapFragment extends SupportMapFragment implements ISupportMapFragment, OnMapReadyCallback {

    private OnVelmeToReadyCallback onMapReadyCallback;

    public GoogleSupportMapFragment() {
        super();
    }

    @Override
    public void getVelmeToAsync(OnVelmeToReadyCallback callback) {
        // Stores a single callback, so the latest call wins when getVelmeToAsync is called more
        // than once before the map is ready.
        onMapReadyCallback = callback;
        super.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Calls the stored callback directly, so getVelmeToAsync must have set one first. Each
        // ready event gets its own GMap, which starts with an empty marker store.
        onMapReadyCallback.onMapReady(googleMap == null ? null : new GMap(googleMap));
    }

    @Override
    public View onCreateViewBMW(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Both this method and onAttachBMW take an Activity, so overload resolution sends them to the
     * Activity-based versions of the superclass methods.
     */
    @Override
    public void onInflateBMW(Activity activity, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(activity, attrs, savedInstanceState);
    }

    @Override
    public void onResumeBMW() {
        super.onResume();
    }

    @Override
    public void onActivityCreatedBMW(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttachBMW(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreateBMW(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyBMW() {
        super.onDestroy();
    }

    @Override
    public void onDestroyViewBMW() {
        super.onDestroyView();
    }

    @Override
    public void onLowMemoryBMW() {
        super.onLowMemory();
    }

    @Override
    public void onPauseBMW() {
        super.onPause();
    }

    @Override
    public void onSaveInstanceStateBMW(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setArgumentsBMW(Bundle args) {
        super.setArguments(args);
    }
}
