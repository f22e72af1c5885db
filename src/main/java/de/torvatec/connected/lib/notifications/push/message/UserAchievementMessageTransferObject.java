/*
 * Holds a message and an action, which the parser builds for STATISTICAL_FACTS pushes from the
 * "message" and "action" entries. Both fields may be null when their entries are missing.
 * Equality, hash code and string form all use both fields, and the type only ever equals instances
 * of itself.
 */
package de.torvatec.connected.lib.notifications.push.message;

import kotlin.jvm.internal.Intrinsics;

public final class UserAchievementMessageTransferObject extends PushMessageTransferObject {
    private final String action;
    private final String message;

    @Override
    public String getMessage() {
        return this.message;
    }


    /**
     * Returns the raw "action" string, or null when the push had none.
     */
    public final String getAction() {
        return this.action;
    }

    public UserAchievementMessageTransferObject(String message, String action) {
        super(null);
        this.message = message;
        this.action = action;
    }


    @Override
    public boolean equals(Object other) {
        // True for the same reference. Otherwise it requires this exact class with equal message
        // and action, and Intrinsics.areEqual lets null match null.
        if (this != other) {
            if (other instanceof UserAchievementMessageTransferObject) {
                UserAchievementMessageTransferObject userAchievementMessageTransferObject = (UserAchievementMessageTransferObject) other;
                if (Intrinsics.areEqual(getMessage(), userAchievementMessageTransferObject.getMessage()) && Intrinsics.areEqual(this.action, userAchievementMessageTransferObject.action)) {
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
        // Computes message*31 + action, with 0 for null. For example, message "a" with action "b"
        // gives 97*31 + 98 = 3105.
        int result = (message != null ? message.hashCode() : 0) * 31;
        String str = this.action;
        return result + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "UserAchievementMessageTransferObject(message=" + getMessage() + ", action=" + this.action + ")";
    }


}
