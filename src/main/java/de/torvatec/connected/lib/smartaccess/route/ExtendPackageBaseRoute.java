package de.torvatec.connected.lib.smartaccess.route;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Marker subtype for extend the package related routes.
 */
public abstract class ExtendPackageBaseRoute {

    private ExtendPackageBaseRoute() {
    }

    /**
     * Public entry for subclasses; the marker argument is ignored and subclasses pass null.
     */
    public ExtendPackageBaseRoute(final DefaultConstructorMarker marker) {
        this();
    }
}
