/*
 * Immutable carrier for a service alert's text and action string. The text sits in this class's
 * own field, not in the base class, which receives null. Equality and hash code use both fields.
 */
package de.torvatec.connected.lib.notifications.push.message;

import java.util.Objects;
import lombok.Getter;

/**
 * Transfer Object for service alert push notifications.
 */
public final class ServiceAlertMessage extends PushMessageTransferObject {

    private final String message;
    /**
     * Lombok generates getAction; the text comes from the overridden getMessage.
     */
    @Getter private final String action;

    @Override
    public String getMessage() {
        return message;
    }

    public ServiceAlertMessage(String message, String action) {
        // null goes to the base class, which is why getMessage is overridden.
        super(null);
        this.message = message;
        this.action = action;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ServiceAlertMessage)) {
            return false;
        }
        ServiceAlertMessage other = (ServiceAlertMessage) o;
        return Objects.equals(getMessage(), other.getMessage()) && Objects.equals(action, other.action);
    }

    @Override
    public int hashCode() {
        // Combines the two hashes with factor 31. For example, a null text with action "a" gives 0
        // * 31 + 97 = 97.
        return Objects.hashCode(getMessage()) * 31 + Objects.hashCode(action);
    }

    @Override
    public String toString() {
        return "ServiceAlertMessageTransferObject(message=" + getMessage() + ", action=" + action + ")";
    }
}
