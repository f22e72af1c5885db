package de.torvatec.connected.lib.apis.marketing_switch.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * This class reflects the considered Routes needed by MarketingSwitch
 */
public abstract class MarketingSwitchRoute {
    private MarketingSwitchRoute() {
    }

    /**
     * Bridge constructor that lets the subclasses reach the private constructor; the marker is
     * ignored.
     */
    public MarketingSwitchRoute(DefaultConstructorMarker marker) {
        this();
    }
}
