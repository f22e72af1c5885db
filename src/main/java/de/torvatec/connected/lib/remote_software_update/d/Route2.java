/*
 * The abstract base for the top-level routes here; subclasses call super(null) to reach the
 * private constructor.
 */
package de.torvatec.connected.lib.remote_software_update.d;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Route2 {

    private Route2() {

    }

    public Route2(DefaultConstructorMarker marker) {
        this();
    }
}
