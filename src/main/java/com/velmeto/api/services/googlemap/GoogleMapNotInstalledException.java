/*
 * MapNotInstalledException subtype that RouteManager throws when no activity can handle the route
 * intent and the API type does not select AutoNavi.
 */
package com.velmeto.api.services.googlemap;

import com.velmeto.api.services.MapNotInstalledException;

/**
 * Google Map Not Installed Exception.
 */
public class GoogleMapNotInstalledException extends MapNotInstalledException {
    public GoogleMapNotInstalledException() {
        super();
    }

    public GoogleMapNotInstalledException(String detailMessage) {
        super(detailMessage);
    }
}
