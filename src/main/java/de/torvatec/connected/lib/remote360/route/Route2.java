package de.torvatec.connected.lib.remote360.route;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base of the route types; every subclass passes {@code null} as the constructor marker.
 */
public abstract class Route2 {

    private Route2() {
    }

    /**
     * The marker is never read; its type only keeps the private no-arg constructor apart from this
     * public one.
     */
    public Route2(DefaultConstructorMarker marker) {
        this();
    }
}
