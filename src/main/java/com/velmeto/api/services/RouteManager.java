/*
 * Opens an external map app with a route to a point. The constructor picks the Route
 * implementation from the API type. Each launch builds that route's intent and checks that some
 * installed activity can handle it. If none can, it throws a checked MapNotInstalledException
 * subtype instead of starting the activity.
 */
package com.velmeto.api.services;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.torvatec.mapframework.R;
import com.velmeto.api.Constants;
import com.velmeto.api.maps.model.LatLng;
import com.velmeto.api.maps.util.VelmeToAPIUtil;
import com.velmeto.api.services.autonavimap.AutoNaviMapNotInstalledException;
import com.velmeto.api.services.autonavimap.AutoNaviMapNotSupportedException;
import com.velmeto.api.services.googlemap.GoogleMapNotInstalledException;
import com.velmeto.api.services.googlemap.GoogleRoute;

import java.util.List;

public class RouteManager {
    private Context context;
    private Route route;

    /**
     * Throws the unchecked AutoNaviMapNotSupportedException for that API type, so an instance
     * always holds a GoogleRoute.
     */
    public RouteManager(Context context) {
        this.context = context;
        // API type 1 selects AutoNavi Maps
        if (VelmeToAPIUtil.getVelmeToAPIType(context) == Constants.AUTONAVI_MAP_TYPE)
            throw new AutoNaviMapNotSupportedException();
        else
            route = new GoogleRoute();
    }

    /**
     * The launch happens only after the check passes; a failed check throws before startActivity
     * runs.
     */
    public void startMapForWalkingRoute(LatLng latLng) throws MapNotInstalledException {
        Intent intent = route.getRouteIntent(latLng);
        context.startActivity(checkIntentCanBeHandled(intent));
    }

    /**
     * The intent is limited to one package, so the query finds only that app's activities that
     * accept the default category. If the list is empty, the method throws an exception chosen by
     * API type, with a localized message from the string resources.
     */
    private Intent checkIntentCanBeHandled(Intent intent) throws MapNotInstalledException {
        PackageManager packageManager = context.getPackageManager();
        List activities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // An empty list means startActivity would have no target for this intent.
        boolean isIntentSafe = activities.size() > 0;

        if (isIntentSafe) {
            return intent;
        } else if (VelmeToAPIUtil.getVelmeToAPIType(context) == Constants.AUTONAVI_MAP_TYPE)
            throw new AutoNaviMapNotInstalledException(context.getString(R.string.autonavi_maps_is_not_installed_or_enabled_on_this_device));
        else
            throw new GoogleMapNotInstalledException(context.getString(R.string.google_maps_is_not_installed_or_enabled_on_this_device));
    }

}
