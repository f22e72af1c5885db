/*
 * A DeleteDataState that carries a reason text. It equals another failure with the same reason.
 */
package de.torvatec.connected.lib.legal.model;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteDataFailed extends DeleteDataState {
    private final String reason;

    public final String getReason() {
        return this.reason;
    }

    public DeleteDataFailed(String reason) {
        // Null fills the marker parameter of DeleteDataState's public constructor. The marker
        // carries no value.
        super(null);
        // Rejects a null reason, so reason is non-null once the object exists, and hashCode's null
        // branch goes unused.
        Intrinsics.checkParameterIsNotNull(reason, "reason");
        this.reason = reason;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // Only another DeleteDataFailed can compare equal. Reasons are compared with
            // null-tolerant equality.
            if (other instanceof DeleteDataFailed) {
                DeleteDataFailed failed = (DeleteDataFailed) other;
                if (Intrinsics.areEqual((Object) this.reason, (Object) failed.reason)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String reason = this.reason;
        return reason != null ? reason.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "DeleteDataFailed(reason=" + this.reason + ")";
    }
}
