/*
 * Holds a message and an action, which the parser fills from the push's "message" and "action"
 * entries when the type is INTELLIGENT_LAVOKO. Both strings are final and may be null. Equality,
 * hash code and toString include both strings, and equality is limited to this exact class.
 */
package de.torvatec.connected.lib.notifications.push.message;

import kotlin.jvm.internal.Intrinsics;

public final class LavokoMessageTransferObject extends PushMessageTransferObject {
    private final String action;
    private final String message;


    @Override
    public String getMessage() {
        return this.message;
    }


    /**
     * Null whenever the push data carries no "action" key.
     */
    public final String getAction() {
        return this.action;
    }

    public LavokoMessageTransferObject(String message, String action) {
        super(null);
        this.message = message;
        this.action = action;
    }


    @Override
    public boolean equals(Object other) {
        // Returns true for the same reference. Otherwise both message and action must match by
        // Intrinsics.areEqual, under which null equals null.
        if (this != other) {
            if (other instanceof LavokoMessageTransferObject) {
                LavokoMessageTransferObject lavokoMessageTransferObject = (LavokoMessageTransferObject) other;
                if (Intrinsics.areEqual(getMessage(), lavokoMessageTransferObject.getMessage()) && Intrinsics.areEqual(this.action, lavokoMessageTransferObject.action)) {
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
        // Computes message*31 + action, treating null as 0. For example, message "a" with a null
        // action gives 97*31 + 0 = 3007.
        int result = (message != null ? message.hashCode() : 0) * 31;
        String str = this.action;
        return result + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "LavokoMessageTransferObject(message=" + getMessage() + ", action=" + this.action + ")";
    }


}
