/*
 * Wraps one VehicleStatus as a value object so it can pass through a stream and be unpacked again
 * by RemoteStatusCombiner. Equality and hashing depend on the wrapped status alone, and a null
 * status hashes to 0.
 */
package de.torvatec.connected.lib.alerts.items;

import com.torvatec.remote.remoteCommunication.model.VehicleStatus;

import kotlin.jvm.internal.Intrinsics;

final class VehicleInfo {
    private final VehicleStatus content;

    public VehicleInfo(VehicleStatus content) {
        this.content = content;
    }

    public final VehicleStatus getContent() {
        return content;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof VehicleInfo) {
                VehicleInfo that = (VehicleInfo) other;
                if (Intrinsics.areEqual(content, that.content)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        VehicleStatus status = this.content;
        return status != null ? status.hashCode() : 0;
    }

    @Override
    public String toString() {
        // The printed label is VehicleInfoUpdate, not the class name, so log output shows that
        // name.
        return "VehicleInfoUpdate(content=" + content + ")";
    }
}
