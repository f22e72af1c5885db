/*
 * Immutable carrier for a theft protection notification's text and action string. The base class
 * receives null, and the text is held here and returned by the overridden getMessage. Equality and
 * hash code use both fields in the same order.
 */
package de.torvatec.connected.lib.notifications.push.message;

import java.util.Objects;
import lombok.Getter;

/**
 * Transfer Object for theft protection push notifications.
 */
public final class TheftProtectionMessage extends PushMessageTransferObject {

    private final String message;
    /**
     * Lombok generates getAction for this field.
     */
    @Getter private final String action;

    @Override
    public String getMessage() {
        return message;
    }

    public TheftProtectionMessage(String message, String action) {
        // null goes to the base class; the text is stored locally instead.
        super(null);
        this.message = message;
        this.action = action;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TheftProtectionMessage)) {
            return false;
        }
        TheftProtectionMessage other = (TheftProtectionMessage) o;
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
        return "TheftProtectionMessageTransferObject(message=" + getMessage() + ", action=" + action + ")";
    }
}
