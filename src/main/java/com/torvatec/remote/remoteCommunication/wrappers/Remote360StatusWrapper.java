/*
 * Response envelope that Gson fills from the JSON key remote360Status; VehicleRemoteService
 * unwraps it for status reads and for the privacy lock time.
 */
package com.torvatec.remote.remoteCommunication.wrappers;

import com.torvatec.remote.remoteCommunication.remote360.Remote360Status;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Remote360StatusWrapper {

    /**
     * Set only by Gson; it is null when the response lacks the key.
     */
    @SerializedName(value = "remote360Status")
    private Remote360Status remote360Status;

    public Remote360Status getRemote360Status() {
        return remote360Status;
    }

    @Override
    public boolean equals(Object object) {
        // Value equality on the wrapped status, null-safe, with a hash of 0 for null so that the
        // two agree.
        if (this != object) {
            if (object instanceof Remote360StatusWrapper) {
                Remote360StatusWrapper wrapper = (Remote360StatusWrapper) object;
                if (Intrinsics.areEqual(remote360Status, wrapper.remote360Status)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Remote360Status remote360Status = this.remote360Status;
        return remote360Status != null ? remote360Status.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Remote360StatusWrapper(remote360Status=" + remote360Status + ")";
    }
}
