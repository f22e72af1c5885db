/*
 * Immutable record of one remote service event: its id, the time it was initiated as text, the
 * service type and its execution status. The constructor requires the id, time and status to be
 * non-null but accepts a null service type. equals, hashCode and toString all cover the four
 * fields, so instances behave as values in collections and comparisons.
 */
package de.torvatec.connected.lib.remote_history.model;

import com.torvatec.remote.remoteCommunication.serviceStatus.RemoteExecutionStatus;
import com.torvatec.remote.remoteCommunication.serviceStatus.RemoteServiceType;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteHistoryItem {
    private final String eventId;
    private final String initiatedAt;
    private final RemoteServiceType serviceType;
    private final RemoteExecutionStatus status;

    /**
     * serviceType is the only argument with no null check, so callers may build an item without a
     * type.
     */
    public RemoteHistoryItem(String eventId, String initiatedAt, RemoteServiceType serviceType, RemoteExecutionStatus status) {
        Intrinsics.checkParameterIsNotNull(eventId, "eventId");
        Intrinsics.checkParameterIsNotNull(initiatedAt, "initiatedAt");
        Intrinsics.checkParameterIsNotNull(status, "status");
        this.eventId = eventId;
        this.initiatedAt = initiatedAt;
        this.serviceType = serviceType;
        this.status = status;
    }

    public final String getEventId() {
        return this.eventId;
    }

    public final String getInitiatedAt() {
        return this.initiatedAt;
    }

    public final RemoteServiceType getServiceType() {
        return this.serviceType;
    }

    public final RemoteExecutionStatus getStatus() {
        return this.status;
    }

    /**
     * Identity short-circuits to true; otherwise all four fields must match, and a null service
     * type equals only another null.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof RemoteHistoryItem)) {
                return false;
            }
            RemoteHistoryItem remoteHistoryItem = (RemoteHistoryItem) obj;
            if (!Intrinsics.areEqual((Object) this.eventId, (Object) remoteHistoryItem.eventId) || !Intrinsics.areEqual((Object) this.initiatedAt, (Object) remoteHistoryItem.initiatedAt) || !Intrinsics.areEqual(this.serviceType, remoteHistoryItem.serviceType) || !Intrinsics.areEqual(this.status, remoteHistoryItem.status)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Folds the fields in declaration order as ((eventIdHash * 31 + initiatedAtHash) * 31 +
     * typeHash) * 31 + statusHash, counting nulls as 0; for example, hashes 1, 2, 0 and 3 give
     * ((31 + 2) * 31 + 0) * 31 + 3 = 31716.
     */
    public int hashCode() {
        String value = this.eventId;
        int statusHash = 0;
        int hash = (value != null ? value.hashCode() : 0) * 31;
        value = this.initiatedAt;
        hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
        RemoteServiceType remoteServiceType = this.serviceType;
        hash = (hash + (remoteServiceType != null ? remoteServiceType.hashCode() : 0)) * 31;
        RemoteExecutionStatus remoteExecutionStatus = this.status;
        if (remoteExecutionStatus != null) {
            statusHash = remoteExecutionStatus.hashCode();
        }
        return hash + statusHash;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("RemoteHistoryItem(eventId=");
        stringBuilder.append(this.eventId);
        stringBuilder.append(", initiatedAt=");
        stringBuilder.append(this.initiatedAt);
        stringBuilder.append(", serviceType=");
        stringBuilder.append(this.serviceType);
        stringBuilder.append(", status=");
        stringBuilder.append(this.status);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
