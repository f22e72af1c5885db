/*
 * Shows a map inside a frame layout and puts a destination marker on it once both the map and a
 * destination are known. The constructor inflates the layout and asks the embedded MapView for its
 * map asynchronously, passing this view as the callback. setDestination and onMapReady may arrive
 * in either order. Each stores its own value and, if the other value is already present, hands
 * both to DestinationMarkerUtil.showDestination, so the marker appears after whichever call comes
 * second.
 */
package de.torvatec.connected.lib.active_trip.views;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.velmeto.api.common.OnVelmeToReadyCallback;
import com.velmeto.api.maps.VelmeTo;
import com.velmeto.api.maps.MapView;
import com.velmeto.api.maps.UiSettings;
import com.velmeto.api.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;

import de.torvatec.connected.lib.ResourceIds;

import java.util.HashMap;

/**
 * View showing a map with a marker at the trip destination.
 */
public final class ActiveTripMapView extends FrameLayout implements OnVelmeToReadyCallback {

    /**
     * Root returned by inflating the trip layout into this frame; the MapView is looked up from it
     * once, in the constructor.
     */
    private final View layout;

    /**
     * Null until onMapReady runs; setDestination checks it to decide whether it can draw the
     * marker now.
     */
    private VelmeTo map;

    /**
     * Kept so that onMapReady can still place a destination that was set before the map was ready.
     */
    private LatLng destination;

    public ActiveTripMapView(Context context) {
        super(context);
        layout = inflate(context, ResourceIds.layout.layout_active_trip, this);
        ((MapView) layout.findViewById(ResourceIds.IdResources.active_trip_map)).getVelmeToAsync(this);
    }

    public final void setDestination(LatLng latLng) {
        Intrinsics.checkParameterIsNotNull(latLng, "latLng");

        destination = latLng;

        // Before the map is ready, the position is only stored, and onMapReady draws it later;
        // each call made after that draws the marker at once.
        if (map != null) {
            Context context = getContext();
            if (context != null) {
                DestinationMarkerUtil.showDestination(context, map, latLng);
            }
        }
    }

    @Override
    public void onMapReady(VelmeTo map) {
        Intrinsics.checkParameterIsNotNull(map, "map");

        this.map = map;

        // The toolbar and the my-location button are turned off one after the other, each through
        // a fresh getUiSettings call.
        UiSettings uiSettings = map.getUiSettings();
        Intrinsics.checkExpressionValueIsNotNull(uiSettings, "map.uiSettings");
        uiSettings.setMapToolbarEnabled(false);

        uiSettings = map.getUiSettings();
        Intrinsics.checkExpressionValueIsNotNull(uiSettings, "map.uiSettings");
        uiSettings.setMyLocationButtonEnabled(false);

        // Covers the case where setDestination ran before the map was ready.
        LatLng destinationPosition = destination;
        if (destinationPosition != null) {
            Context context = getContext();
            if (context != null) {
                DestinationMarkerUtil.showDestination(context, map, destinationPosition);
            }
        }
    }

    /**
     * Looks a view up once and keeps it in viewCache by id; a null result is stored too, but
     * because get then returns null again, the lookup is repeated on the next call.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View foundView = findViewById(id);
            viewCache.put(id, foundView);
            view = foundView;
        }
        return view;
    }

    private HashMap viewCache;
}
