/*
 * Holds a message and an action, which the parser creates for WEATHER_GUARD pushes straight from
 * the data map. Either string may be null when the push omits it. Equality, hash code and toString
 * cover both fields, and equality holds only between instances of this exact class.
 */
package de.torvatec.connected.lib.notifications.push.message;

import kotlin.jvm.internal.Intrinsics;

public final class WeatherGuardMessageTransferObject extends PushMessageTransferObject {
    private final String action;
    private final String message;


    @Override
    public String getMessage() {
        return this.message;
    }


    /**
     * Null when no "action" entry was present in the push.
     */
    public final String getAction() {
        return this.action;
    }

    public WeatherGuardMessageTransferObject(String message, String action) {
        super(null);
        this.message = message;
        this.action = action;
    }


    @Override
    public boolean equals(Object other) {
        // Same reference returns true. Otherwise both fields must match by Intrinsics.areEqual, so
        // null equals null but null never equals an empty string.
        if (this != other) {
            if (other instanceof WeatherGuardMessageTransferObject) {
                WeatherGuardMessageTransferObject weatherGuardMessageTransferObject = (WeatherGuardMessageTransferObject) other;
                if (Intrinsics.areEqual(getMessage(), weatherGuardMessageTransferObject.getMessage()) && Intrinsics.areEqual(this.action, weatherGuardMessageTransferObject.action)) {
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
        // Hash is message*31 + action with 0 for null. For example, message "a" and a null action
        // give 3007.
        int result = (message != null ? message.hashCode() : 0) * 31;
        String str = this.action;
        return result + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "WeatherGuardMessageTransferObject(message=" + getMessage() + ", action=" + this.action + ")";
    }


}
