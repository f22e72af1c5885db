/*
 * Holds a message and an action, which the parser creates for PREDICTIVE_PRECONDITIONING pushes
 * from the "message" and "action" entries. Both strings are set once at construction and may be
 * null. Equality and hashing use both fields, and the string form uses a shortened label instead
 * of the class name.
 */
package de.torvatec.connected.lib.notifications.push.message;

import kotlin.jvm.internal.Intrinsics;

public final class PredictivePreconditioningMessageTransferObject extends PushMessageTransferObject {
    private final String action;
    private final String message;

    @Override
    public String getMessage() {
        return this.message;
    }


    /**
     * Returns the action exactly as received, or null if the push carried none.
     */
    public final String getAction() {
        return this.action;
    }

    public PredictivePreconditioningMessageTransferObject(String message, String action) {
        super(null);
        this.message = message;
        this.action = action;
    }


    @Override
    public boolean equals(Object other) {
        // Matches only another instance of this class whose message and action both agree, with
        // null matching null.
        if (this != other) {
            if (other instanceof PredictivePreconditioningMessageTransferObject) {
                PredictivePreconditioningMessageTransferObject predictivePreconditioningMessageTransferObject = (PredictivePreconditioningMessageTransferObject) other;
                if (Intrinsics.areEqual(getMessage(), predictivePreconditioningMessageTransferObject.getMessage()) && Intrinsics.areEqual(this.action, predictivePreconditioningMessageTransferObject.action)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String message = getMessage();
        // Uses message*31 + action with 0 for null. For example, message "a" and action "b" give
        // 3105.
        int result = (message != null ? message.hashCode() : 0) * 31;
        String str = this.action;
        return result + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Output is labelled PPMessageTransferObject rather than the class name, so a log search
        // for the full class name will not find these lines.
        return "PPMessageTransferObject(message=" + getMessage() + ", action=" + this.action + ")";
    }
}
