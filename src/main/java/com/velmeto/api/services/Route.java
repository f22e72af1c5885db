/*
 * Template for launching an external map app. Subclasses supply the target URI and package name,
 * and getRouteIntent combines them into one view intent.
 */
package com.velmeto.api.services;

import android.content.Intent;
import android.net.Uri;

import com.velmeto.api.maps.model.LatLng;

public abstract class Route {
    protected abstract Uri getUri(LatLng latLng);

    protected abstract String getPackageName();

    public Intent getRouteIntent(LatLng latLng) {
        Uri uri = getUri(latLng);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Starting an activity from a Context that is not an Activity requires this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(getPackageName());
        return intent;
    }
}
