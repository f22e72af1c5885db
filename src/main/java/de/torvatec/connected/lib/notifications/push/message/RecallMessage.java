/*
 * Immutable carrier for a recall notification's text and action string, both set once in the
 * constructor. Equality compares both fields, and the hash combines them in the same order.
 */
package de.torvatec.connected.lib.notifications.push.message;

import java.util.Objects;
import lombok.Getter;

/**
 * Transfer Object for recall push notifications.
 */
public final class RecallMessage extends PushMessageTransferObject {
    private final String message;
    /**
     * Lombok generates getAction for this field; the text has its own hand-written getter.
     */
    @Getter
    private final String action;

    @Override
    public String getMessage() {
        return message;
    }

    public RecallMessage(String message, String action) {
        // null goes to the base class; getMessage returns this class's field instead.
        super(null);
        this.message = message;
        this.action = action;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RecallMessage)) {
            return false;
        }
        RecallMessage other = (RecallMessage) o;
        return Objects.equals(getMessage(), other.getMessage()) && Objects.equals(action, other.action);
    }

    @Override
    public int hashCode() {
        // Folds the two hashes with factor 31. For example, a null text with action "a" gives 0 *
        // 31 + 97 = 97.
        return Objects.hashCode(getMessage()) * 31 + Objects.hashCode(action);
    }

    @Override
    public String toString() {
        return "RecallMessageTransferObject(message=" + getMessage() + ", action=" + action + ")";
    }
}
