/*
 * Gson model of one status history entry: a status id, a timestamp held as a long and a status
 * code, each defaulting to 0 when missing. Only the status code has a getter. The constructor
 * takes statusId, timestamp, statusCode, while the fields are declared in a different order.
 */
package com.torvatec.remote.remoteCommunication.remote360;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StatusHistory {
    @SerializedName("statusCode")
    private int statusCode;

    @SerializedName("statusId")
    private int statusId;

    @SerializedName("timestamp")
    private long timestamp;

    public final int getStatusCode() {
        return this.statusCode;
    }

    public StatusHistory(int statusId, long timestamp, int statusCode) {
        this.statusId = statusId;
        this.timestamp = timestamp;
        this.statusCode = statusCode;
    }

    // Applies the default values for the arguments flagged in the mask.
    public StatusHistory(int statusId, long timestamp, int statusCode, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2 and 4 zero statusId, timestamp and statusCode; the no-argument constructor
        // passes 7 to zero all three.
        this((mask & 1) != 0 ? 0 : statusId, (mask & 2) != 0 ? 0L : timestamp, (mask & 4) != 0 ? 0 : statusCode);
    }

    public StatusHistory() {
        this(0, 0L, 0, 7, null);
    }

    @Override
    public boolean equals(Object obj) {
        return this != obj ? (obj instanceof StatusHistory) && StatusHistory.this.statusId == ((StatusHistory) obj).statusId && StatusHistory.this.timestamp == ((StatusHistory) obj).timestamp && StatusHistory.this.statusCode == ((StatusHistory) obj).statusCode : true;
    }

    @Override
    public int hashCode() {
        // Example: statusId 1, timestamp 0 and statusCode 5 give ((1 * 31) + 0) * 31 + 5 = 966.
        return (((Integer.hashCode(StatusHistory.this.statusId) * 31) + Long.hashCode(StatusHistory.this.timestamp)) * 31) + Integer.hashCode(StatusHistory.this.statusCode);
    }

    @Override
    public String toString() {
        return "StatusHistory(statusId=" + StatusHistory.this.statusId + ", timestamp=" + StatusHistory.this.timestamp + ", statusCode=" + StatusHistory.this.statusCode + ")";
    }
}
