/*
 * Pairs a vehicle Position, which must not be null, with a label that may be null; both are fixed
 * at construction, and with no equals override instances compare by identity.
 */
package de.torvatec.connected.lib.vehicle_finder.model;

import com.torvatec.remote.remoteCommunication.vehicle3.Position;

import kotlin.jvm.internal.Intrinsics;

public final class VehiclePositionInfo {
    private final Position position;
    private final String label;

    public VehiclePositionInfo(final Position position, final String label) {
        Intrinsics.checkParameterIsNotNull(position, "position");
        this.position = position;
        this.label = label;
    }

    public final Position getPosition() {
        return this.position;
    }

    public final String getLabel() {
        return this.label;
    }
}
