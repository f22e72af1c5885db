/*
 * Holds a message and an action for PROACTIVE_CAR_STATUS pushes, both taken directly from the push
 * data map by the parser. Either field is null when its entry is absent. Equality, hash code and
 * string form all combine both fields.
 */
package de.torvatec.connected.lib.notifications.push.message;

import kotlin.jvm.internal.Intrinsics;

public final class ProactiveCarMessageTransferObject extends PushMessageTransferObject {
    private final String action;
    private final String message;

    @Override
    public String getMessage() {
        return this.message;
    }


    /**
     * Null whenever the push did not include an "action" entry.
     */
    public final String getAction() {
        return this.action;
    }

    public ProactiveCarMessageTransferObject(String message, String action) {
        super(null);
        this.message = message;
        this.action = action;
    }


    @Override
    public boolean equals(Object other) {
        // Same reference gives true. Otherwise it needs an instance of this exact final class with
        // equal message and action, and null equals null.
        if (this != other) {
            if (other instanceof ProactiveCarMessageTransferObject) {
                ProactiveCarMessageTransferObject proactiveCarMessageTransferObject = (ProactiveCarMessageTransferObject) other;
                if (Intrinsics.areEqual(getMessage(), proactiveCarMessageTransferObject.getMessage()) && Intrinsics.areEqual(this.action, proactiveCarMessageTransferObject.action)) {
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
        // Hash is message*31 + action, where null contributes 0. For example, a null message with
        // a null action gives 0.
        int result = (message != null ? message.hashCode() : 0) * 31;
        String str = this.action;
        return result + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ProactiveCarMessageTransferObject(message=" + getMessage() + ", action=" + this.action + ")";
    }


}
