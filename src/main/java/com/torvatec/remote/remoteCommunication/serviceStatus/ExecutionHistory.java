/*
 * Gson model that holds the list of execution history entries under the serviceExecutionHistory
 * key. The main constructor rejects null, and the no-argument constructor supplies a new empty
 * list, so an instance built by either constructor starts with a list. Equality and hashing
 * delegate to that list.
 */
package com.torvatec.remote.remoteCommunication.serviceStatus;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ExecutionHistory {
    @SerializedName("serviceExecutionHistory")
    private final List<ExecutionHistoryItem> serviceExecutionHistory;

    public final List<ExecutionHistoryItem> getServiceExecutionHistory() {
        return this.serviceExecutionHistory;
    }

    public ExecutionHistory(List<ExecutionHistoryItem> list) {
        Intrinsics.checkParameterIsNotNull(list, "serviceExecutionHistory");
        this.serviceExecutionHistory = list;
    }

    // Uses an empty list when the argument is flagged in the mask.
    public ExecutionHistory(List list, int mask, DefaultConstructorMarker marker) {
        // Bit 1 replaces the argument with a fresh ArrayList, so the call from the no-argument
        // constructor, which passes null with mask 1, gets past the null check.
        this((mask & 1) != 0 ? new ArrayList() : list);
    }

    public ExecutionHistory() {
        this(null, 1, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ExecutionHistory) || !Intrinsics.areEqual(ExecutionHistory.this.serviceExecutionHistory, ((ExecutionHistory) obj).serviceExecutionHistory)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        List list = ExecutionHistory.this.serviceExecutionHistory;
        return list != null ? list.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ExecutionHistory(serviceExecutionHistory=" + ExecutionHistory.this.serviceExecutionHistory + ")";
    }
}
