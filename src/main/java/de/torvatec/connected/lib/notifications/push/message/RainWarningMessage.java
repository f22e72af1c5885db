/*
 * Immutable carrier for a rain warning's text. The base class receives null and the text is kept
 * in this class's own field, which getMessage returns. Equality and hash code depend only on that
 * text.
 */
package de.torvatec.connected.lib.notifications.push.message;

import java.util.Objects;

/**
 * Transfer Object for rain warning push notifications.
 */
public final class RainWarningMessage extends PushMessageTransferObject {

    private final String message;

    @Override
    public String getMessage() {
        return message;
    }

    public RainWarningMessage(String message) {
        // The base constructor gets null, which is why getMessage is overridden to return this
        // class's field.
        super(null);
        this.message = message;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RainWarningMessage)) {
            return false;
        }
        RainWarningMessage other = (RainWarningMessage) o;
        return Objects.equals(getMessage(), other.getMessage());
    }

    @Override
    public int hashCode() {
        // Objects.hashCode maps a null text to 0, matching equals, which treats two null texts as
        // equal.
        return Objects.hashCode(getMessage());
    }

    @Override
    public String toString() {
        return "RainWarningPushNotification(message=" + getMessage() + ")";
    }
}
