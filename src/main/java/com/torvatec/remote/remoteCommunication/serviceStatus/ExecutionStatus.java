/*
 * Gson model of a single remote service execution status: which service, its current state and the
 * event id it belongs to. It has no explicit constructor and no setters, so its fields are set by
 * reflection, as Gson does, and otherwise stay null. Equality and hashing cover all three fields.
 */
package com.torvatec.remote.remoteCommunication.serviceStatus;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ExecutionStatus {
    @SerializedName("eventId")
    private String eventId;

    @SerializedName("serviceType")
    private RemoteServiceType serviceType;

    @SerializedName("status")
    private RemoteExecutionStatus status;

    public final RemoteServiceType getServiceType() {
        return this.serviceType;
    }

    public final RemoteExecutionStatus getStatus() {
        return this.status;
    }

    public final String getEventId() {
        return this.eventId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Compares in the order serviceType, status, eventId, which differs from the field
            // declaration order but covers the same three fields.
            if (!(obj instanceof ExecutionStatus) || !Intrinsics.areEqual(ExecutionStatus.this.serviceType, ((ExecutionStatus) obj).serviceType) || !Intrinsics.areEqual(ExecutionStatus.this.status, ((ExecutionStatus) obj).status) || !Intrinsics.areEqual(ExecutionStatus.this.eventId, ((ExecutionStatus) obj).eventId)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        RemoteServiceType remoteServiceType = ExecutionStatus.this.serviceType;
        int eventIdHash = 0;
        // Folds serviceType, status and eventId in that order, multiplying each prior sum by 31;
        // for example, all three null hashes to 0.
        int serviceTypeHash = (remoteServiceType != null ? remoteServiceType.hashCode() : 0) * 31;
        RemoteExecutionStatus remoteExecutionStatus = ExecutionStatus.this.status;
        int statusHash = (serviceTypeHash + (remoteExecutionStatus != null ? remoteExecutionStatus.hashCode() : 0)) * 31;
        String eventId = ExecutionStatus.this.eventId;
        if (eventId != null) {
            eventIdHash = eventId.hashCode();
        }
        return statusHash + eventIdHash;
    }

    @Override
    public String toString() {
        return "ExecutionStatus(serviceType=" + ExecutionStatus.this.serviceType + ", status=" + ExecutionStatus.this.status + ", eventId=" + ExecutionStatus.this.eventId + ")";
    }
}
