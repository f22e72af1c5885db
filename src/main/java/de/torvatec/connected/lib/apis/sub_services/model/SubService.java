/*
 * Gson-mapped sub-service entry that pairs a service name with a status string; the fields have no
 * setter here, so their values come from the JSON keys named in the annotations.
 */
package de.torvatec.connected.lib.apis.sub_services.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SubService {
    @SerializedName("serviceName")
    private String serviceName;
    @SerializedName("status")
    private String status;

    public final String getServiceName() {
        return this.serviceName;
    }

    public final boolean isActive() {
        // Only the exact, case-sensitive status "ACTIVE" counts as active; null or any other
        // value, such as "active", yields false.
        boolean active = this.status != null && Intrinsics.areEqual(this.status, "ACTIVE") ? true : false;
        return active;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SubService) {
                SubService other = (SubService) o;
                if (Intrinsics.areEqual(this.serviceName, other.serviceName)
                        && Intrinsics.areEqual(this.status, other.status)) {
                    return true;
                }
                return false;
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int serviceNameHash;
        int statusHash = 0;
        if (this.serviceName != null) {
            serviceNameHash = this.serviceName.hashCode();
        } else {
            serviceNameHash = 0;
        }

        // Uses the usual 31-multiplier combination with nulls hashed as 0, so an entry with a name
        // but no status hashes to name.hashCode() * 31.
        int result = serviceNameHash * 31;
        if (this.status != null) {
            statusHash = this.status.hashCode();
        }

        return result + statusHash;
    }

    @Override
    public String toString() {
        String res = ("SubService(serviceName=" + this.serviceName + ", ") + "status=" + this.status + ")";
        return res;
    }
}
