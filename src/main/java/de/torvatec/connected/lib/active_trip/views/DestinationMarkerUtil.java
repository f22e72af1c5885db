/*
 * Adds a marker at a given position to a map and centres the camera on it. The marker's icon and
 * anchor come from app resources. showDestination is the public entry and delegates to
 * addDestinationMarker.
 */
package de.torvatec.connected.lib.active_trip.views;

import android.content.Context;

import com.velmeto.api.maps.VelmeTo;
import com.velmeto.api.maps.CameraUpdateFactory;
import com.velmeto.api.maps.model.BitmapDescriptorFactory;
import com.velmeto.api.maps.model.LatLng;
import com.velmeto.api.maps.model.MarkerOptions;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.common.util.DimensionHelper;
import de.torvatec.connected.lib.common.util.DrawableConverter;

public final class DestinationMarkerUtil {
    public static final void showDestination(Context context, VelmeTo map, LatLng destinationPosition) {
        addDestinationMarker(context, map, destinationPosition);
    }

    private static final void addDestinationMarker(Context context, VelmeTo map, LatLng destinationPosition) {
        MarkerOptions markerOptions;
        // With a null context nothing happens: no marker is added and the camera does not move.
        if (context != null) {
            // The anchor's u and v come from two dimension resources read as floats, and the icon
            // is a bitmap converted from the marker drawable.
            markerOptions = new MarkerOptions().position(destinationPosition)
                    .anchor(DimensionHelper.getFloat(context, ResourceIds.DimenIds.map_marker_anchor_u), DimensionHelper.getFloat(context, ResourceIds.DimenIds.map_marker_anchor_v))
                    .icon(BitmapDescriptorFactory.fromBitmap(DrawableConverter.getBitmapFromResource(context, ResourceIds.DrawableIds.ic_map_marker)));
            map.addMarker(markerOptions);
            // The camera is moved only after the marker is added, so the new marker is centred in
            // view.
            map.moveCamera(CameraUpdateFactory.newLatLng(destinationPosition));
        }
    }
}
