/*
 * Mutable Gson model that wraps one ActivationOperationType under the operation key. The value is
 * set at construction or later through setOperation, and it stays null when neither happens.
 * Equality and hashing depend only on that value.
 */
package com.torvatec.remote.remoteCommunication.serviceStatus;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ActivationOperation {
    @SerializedName("operation")
    private ActivationOperationType operation;

    public final void setOperation(ActivationOperationType activationOperationType) {
        // Changing the value while the object sits in a hash set or map changes its hashCode, so
        // it would no longer be found there.
        this.operation = activationOperationType;
    }

    public ActivationOperation(ActivationOperationType activationOperationType) {
        this.operation = activationOperationType;
    }

    // Applies the default value when the argument is flagged in the mask.
    public ActivationOperation(ActivationOperationType activationOperationType, int mask, DefaultConstructorMarker marker) {
        // Bit 1 swaps in null; the no-argument constructor passes mask 1.
        this((mask & 1) != 0 ? null : activationOperationType);
    }

    public ActivationOperation() {
        this(null, 1, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ActivationOperation) || !Intrinsics.areEqual(ActivationOperation.this.operation, ((ActivationOperation) obj).operation)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        ActivationOperationType activationOperationType = ActivationOperation.this.operation;
        // A null operation hashes to 0; otherwise the hash of the enum constant itself is used.
        return activationOperationType != null ? activationOperationType.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ActivationOperation(operation=" + ActivationOperation.this.operation + ")";
    }
}
