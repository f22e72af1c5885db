/*
 * Nests an ActionRequest under the JSON key remote360 for Gson, with value semantics based solely
 * on that request.
 */
package com.torvatec.remote.remoteCommunication.wrappers;

import com.torvatec.remote.remoteCommunication.remote360.ActionRequest;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Remote360ActionDataWrapper {

    @SerializedName(value = "remote360")
    private ActionRequest remote360Action;

    public Remote360ActionDataWrapper(ActionRequest action) {
        // A null action is rejected here with an exception from the Kotlin runtime.
        Intrinsics.checkParameterIsNotNull(action, "action");
        remote360Action = action;
    }

    @Override
    public boolean equals(Object object) {
        // Equal for the same instance or for another wrapper with an equal request, compared
        // null-safely; hashCode uses 0 for null to stay consistent.
        if (this != object) {
            if (object instanceof Remote360ActionDataWrapper) {
                Remote360ActionDataWrapper wrapper = (Remote360ActionDataWrapper) object;
                if (Intrinsics.areEqual(remote360Action, wrapper.remote360Action)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ActionRequest remote360Action = this.remote360Action;
        return remote360Action != null ? remote360Action.hashCode() : 0;
    }

    @Override
    public String toString() {
        // The label says action, after the constructor parameter, not after the field or the JSON
        // key.
        return "Remote360ActionDataWrapper(action=" + remote360Action + ")";
    }
}
