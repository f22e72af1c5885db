/*
 * Abstract alert root; subclasses construct it only through the public constructor that takes a
 * marker.
 */
package de.torvatec.connected.lib.vehicle_alerts.persistence;

public abstract class AlertBase {
    private AlertBase() {
    }

    public AlertBase(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
