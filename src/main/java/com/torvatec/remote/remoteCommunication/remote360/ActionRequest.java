/*
 * Base for outgoing requests whose JSON holds one action key, fixed by each subclass through the
 * constructor, which rejects a null action by throwing.
 */
package com.torvatec.remote.remoteCommunication.remote360;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public abstract class ActionRequest {
    @SerializedName("action")
    private final String action;

    public ActionRequest(String action) {
        Intrinsics.checkParameterIsNotNull(action, "action");
        this.action = action;
    }
}
