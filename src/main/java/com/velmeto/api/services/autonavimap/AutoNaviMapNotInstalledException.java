/*
 * MapNotInstalledException subtype that RouteManager throws when no activity can handle the route
 * intent and the API type selects AutoNavi.
 */
package com.velmeto.api.services.autonavimap;

import com.velmeto.api.services.MapNotInstalledException;

/**
 * AutoNavi Map Not Installed Exception.
 */
public class AutoNaviMapNotInstalledException extends MapNotInstalledException {
    public AutoNaviMapNotInstalledException() {
        super();
    }

    public AutoNaviMapNotInstalledException(String detailMessage) {
        super(detailMessage);
    }
}
