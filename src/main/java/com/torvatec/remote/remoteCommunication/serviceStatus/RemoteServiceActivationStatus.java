/*
 * Gson model that carries one ActivationResult under the status key; it has no setter, so the
 * value comes from deserialization.
 */
package com.torvatec.remote.remoteCommunication.serviceStatus;

import com.google.gson.annotations.SerializedName;

public final class RemoteServiceActivationStatus {
    @SerializedName("status")
    private ActivationResult status;

    public final ActivationResult getStatus() {
        return this.status;
    }

    @Override
    public boolean equals(Object obj) {
        // Checks null first, then identity, then type, and finally compares the enum constants by
        // reference, which is exact for enums.
        if (obj == null) {
            return false;
        }
        if (obj == (RemoteServiceActivationStatus) this) {
            return true;
        }
        if (!(obj instanceof RemoteServiceActivationStatus)) {
            return false;
        }
        return ((RemoteServiceActivationStatus) obj).status == RemoteServiceActivationStatus.this.status;
    }

    @Override
    public int hashCode() {
        return RemoteServiceActivationStatus.this.status.hashCode();
    }

    @Override
    public String toString() {
        return "RemoteServiceActivationStatus(status=" + RemoteServiceActivationStatus.this.status + ")";
    }
}
