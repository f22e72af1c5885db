/*
 * Holds the execution status that Gson parses from the JSON key executionStatus; the service reads
 * it through the getter and hands only the inner status on.
 */
package com.torvatec.remote.remoteCommunication.wrappers;

import com.torvatec.remote.remoteCommunication.serviceStatus.ExecutionStatus;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ExecutionStatusWrapper {

    /**
     * No constructor or setter assigns this, so Gson fills it during parsing and it stays null if
     * the key is absent.
     */
    @SerializedName(value = "executionStatus")
    private ExecutionStatus executionStatus;

    public ExecutionStatus getExecutionStatus() {
        return executionStatus;
    }

    @Override
    public boolean equals(Object object) {
        // Equal for the same instance or for another wrapper whose statuses are equal null-safely;
        // hashCode gives 0 for a null status to match.
        if (this != object) {
            if (object instanceof ExecutionStatusWrapper) {
                ExecutionStatusWrapper wrapper = (ExecutionStatusWrapper) object;
                if (Intrinsics.areEqual(executionStatus, wrapper.executionStatus)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ExecutionStatus executionStatus = this.executionStatus;
        return executionStatus != null ? executionStatus.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ExecutionStatusWrapper(executionStatus=" + executionStatus + ")";
    }
}
