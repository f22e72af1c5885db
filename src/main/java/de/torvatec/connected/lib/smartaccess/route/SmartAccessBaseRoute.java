/*
 * Root type for smart access routes; the marker constructor only delegates to the protected one.
 */
package de.torvatec.connected.lib.smartaccess.route;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SmartAccessBaseRoute {

    protected SmartAccessBaseRoute() {
    }

    public SmartAccessBaseRoute(final DefaultConstructorMarker marker) {
        this();
    }
}
