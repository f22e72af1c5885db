/*
 * Route for the Google Maps app: builds a navigation URI to a point and names the package that
 * must handle it.
 */
package com.velmeto.api.services.googlemap;

import android.net.Uri;

import com.velmeto.api.maps.model.LatLng;
import com.velmeto.api.services.Route;

public class GoogleRoute extends Route {
    @Override
    protected Uri getUri(LatLng latLng) {
        // For latitude 52.5 and longitude 13.4 this gives "google.navigation:q=52.5,13.4&mode=w".
        return Uri.parse("google.navigation:q=" + latLng.latitude + "," + latLng.longitude + "&mode=w");
    }

    @Override
    protected String getPackageName() {
        return "com.google.android.apps.maps";
    }
}
