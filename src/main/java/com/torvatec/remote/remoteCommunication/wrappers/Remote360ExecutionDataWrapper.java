/*
 * Nests Remote360ExecutionData under the JSON key remote360, the same key
 * Remote360ActionDataWrapper uses, so the two bodies differ only in what that key holds.
 */
package com.torvatec.remote.remoteCommunication.wrappers;

import com.torvatec.remote.remoteCommunication.remote360.Remote360ExecutionData;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Remote360ExecutionDataWrapper {

    @SerializedName(value = "remote360")
    private Remote360ExecutionData remote360ExecutionData;

    public Remote360ExecutionDataWrapper(Remote360ExecutionData executionData) {
        // Rejects a null argument with an exception from the Kotlin runtime before the field is
        // set.
        Intrinsics.checkParameterIsNotNull(executionData, "executionData");
        remote360ExecutionData = executionData;
    }

    @Override
    public boolean equals(Object object) {
        // Identity short-circuits; otherwise another wrapper is equal when its data compares equal
        // null-safely, and hashCode maps null data to 0.
        if (this != object) {
            if (object instanceof Remote360ExecutionDataWrapper) {
                Remote360ExecutionDataWrapper wrapper = (Remote360ExecutionDataWrapper) object;
                if (Intrinsics.areEqual(remote360ExecutionData, wrapper.remote360ExecutionData)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Remote360ExecutionData remote360ExecutionData = this.remote360ExecutionData;
        return remote360ExecutionData != null ? remote360ExecutionData.hashCode() : 0;
    }

    @Override
    public String toString() {
        // The printed label is executionData, after the constructor parameter.
        return "Remote360ExecutionDataWrapper(executionData=" + remote360ExecutionData + ")";
    }
}
