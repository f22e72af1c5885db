/*
 * Gson model of one entry in a service execution history: the service type, its execution status,
 * a history status result, the client, the event id, the start time as a string and a free-form
 * data value. All fields are final and default to null, because the no-argument constructor marks
 * all seven parameters as defaulted. Only serviceType, status, eventId and initiatedAt have
 * getters. Equality, hashing and toString walk the fields in constructor order.
 */
package com.torvatec.remote.remoteCommunication.serviceStatus;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ExecutionHistoryItem {
    @SerializedName("client")
    private final String client;

    /**
     * Declared as Object, so Gson fills it with whatever generic structure matches the JSON value,
     * such as a map, list, string or number.
     */
    @SerializedName("data")
    private final Object data;

    @SerializedName("eventId")
    private final String eventId;

    /**
     * Kept as raw text; nothing here parses it into a time.
     */
    @SerializedName("initiatedAt")
    private final String initiatedAt;

    @SerializedName("remoteHistoryStatusResult")
    private final RemoteHistoryStatusResult remoteHistoryStatusResult;

    /**
     * RemoteServiceType maps its constants through explicit JSON names, so this field reads the
     * wire spelling, which is not always the constant name.
     */
    @SerializedName("serviceType")
    private final RemoteServiceType serviceType;

    @SerializedName("status")
    private final RemoteExecutionStatus status;

    public final RemoteServiceType getServiceType() {
        return this.serviceType;
    }

    public final RemoteExecutionStatus getStatus() {
        return this.status;
    }

    public final String getEventId() {
        return this.eventId;
    }

    public final String getInitiatedAt() {
        return this.initiatedAt;
    }

    /**
     * The parameter order differs from the field declaration order, and the default-mask bits
     * follow this parameter order.
     */
    public ExecutionHistoryItem(RemoteServiceType remoteServiceType, RemoteExecutionStatus remoteExecutionStatus, RemoteHistoryStatusResult remoteHistoryStatusResult, String client, String eventId, String initiatedAt, Object data) {
        this.serviceType = remoteServiceType;
        this.status = remoteExecutionStatus;
        this.remoteHistoryStatusResult = remoteHistoryStatusResult;
        this.client = client;
        this.eventId = eventId;
        this.initiatedAt = initiatedAt;
        this.data = data;
    }

    // Applies the default values for the arguments flagged in the mask.
    public ExecutionHistoryItem(RemoteServiceType remoteServiceType, RemoteExecutionStatus remoteExecutionStatus, RemoteHistoryStatusResult remoteHistoryStatusResult, String client, String eventId, String initiatedAt, Object data, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4, 8, 16, 32 and 64 null serviceType, status, remoteHistoryStatusResult,
        // client, eventId, initiatedAt and data; 127 sets all seven.
        this((mask & 1) != 0 ? null : remoteServiceType, (mask & 2) != 0 ? null : remoteExecutionStatus, (mask & 4) != 0 ? null : remoteHistoryStatusResult, (mask & 8) != 0 ? null : client, (mask & 16) != 0 ? null : eventId, (mask & 32) != 0 ? null : initiatedAt, (mask & 64) != 0 ? null : data);
    }

    public ExecutionHistoryItem() {
        this(null, null, null, null, null, null, null, 127, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Data is compared with its own equals, so two entries match only if their data
            // structures compare equal.
            if (!(obj instanceof ExecutionHistoryItem) || !Intrinsics.areEqual(ExecutionHistoryItem.this.serviceType, ((ExecutionHistoryItem) obj).serviceType) || !Intrinsics.areEqual(ExecutionHistoryItem.this.status, ((ExecutionHistoryItem) obj).status) || !Intrinsics.areEqual(ExecutionHistoryItem.this.remoteHistoryStatusResult, ((ExecutionHistoryItem) obj).remoteHistoryStatusResult) || !Intrinsics.areEqual(ExecutionHistoryItem.this.client, ((ExecutionHistoryItem) obj).client) || !Intrinsics.areEqual(ExecutionHistoryItem.this.eventId, ((ExecutionHistoryItem) obj).eventId) || !Intrinsics.areEqual(ExecutionHistoryItem.this.initiatedAt, ((ExecutionHistoryItem) obj).initiatedAt) || !Intrinsics.areEqual(ExecutionHistoryItem.this.data, ((ExecutionHistoryItem) obj).data)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        RemoteServiceType remoteServiceType = ExecutionHistoryItem.this.serviceType;
        int dataHash = 0;
        // Folds the seven fields in constructor order and multiplies the running value by 31
        // before each add, wrapping on overflow; a null field adds 0. Example: with only status
        // set, the result is status.hashCode() * 31^5.
        int serviceTypeHash = (remoteServiceType != null ? remoteServiceType.hashCode() : 0) * 31;
        RemoteExecutionStatus remoteExecutionStatus = ExecutionHistoryItem.this.status;
        int statusHash = (serviceTypeHash + (remoteExecutionStatus != null ? remoteExecutionStatus.hashCode() : 0)) * 31;
        RemoteHistoryStatusResult remoteHistoryStatusResult = ExecutionHistoryItem.this.remoteHistoryStatusResult;
        int statusResultHash = (statusHash + (remoteHistoryStatusResult != null ? remoteHistoryStatusResult.hashCode() : 0)) * 31;
        String client = ExecutionHistoryItem.this.client;
        int clientHash = (statusResultHash + (client != null ? client.hashCode() : 0)) * 31;
        String eventId = ExecutionHistoryItem.this.eventId;
        int eventIdHash = (clientHash + (eventId != null ? eventId.hashCode() : 0)) * 31;
        String initiatedAt = ExecutionHistoryItem.this.initiatedAt;
        int initiatedAtHash = (eventIdHash + (initiatedAt != null ? initiatedAt.hashCode() : 0)) * 31;
        Object data = ExecutionHistoryItem.this.data;
        if (data != null) {
            dataHash = data.hashCode();
        }
        return initiatedAtHash + dataHash;
    }

    @Override
    public String toString() {
        return "ExecutionHistoryItem(serviceType=" + ExecutionHistoryItem.this.serviceType + ", status=" + ExecutionHistoryItem.this.status + ", remoteHistoryStatusResult=" + ExecutionHistoryItem.this.remoteHistoryStatusResult + ", client=" + ExecutionHistoryItem.this.client + ", eventId=" + ExecutionHistoryItem.this.eventId + ", initiatedAt=" + ExecutionHistoryItem.this.initiatedAt + ", data=" + ExecutionHistoryItem.this.data + ")";
    }
}
