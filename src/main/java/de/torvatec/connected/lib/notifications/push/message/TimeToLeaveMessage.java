/*
 * Immutable carrier for a time-to-leave notification's text and trip id. The base class receives
 * null, while the overridden getMessage returns the locally stored text. Equality and hash code
 * use both fields.
 */
package de.torvatec.connected.lib.notifications.push.message;

import java.util.Objects;
import lombok.Getter;

/**
 * Transfer Object for time to leave push notifications.
 */
public final class TimeToLeaveMessage extends PushMessageTransferObject {

    private final String message;
    /**
     * Lombok generates getTripId for this field.
     */
    @Getter private final String tripId;

    @Override
    public String getMessage() {
        return message;
    }

    public TimeToLeaveMessage(String message, String tripId) {
        // null goes to the base class, which is why getMessage is overridden.
        super(null);
        this.message = message;
        this.tripId = tripId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TimeToLeaveMessage)) {
            return false;
        }
        TimeToLeaveMessage other = (TimeToLeaveMessage) o;
        // Two messages with the same text but different trip ids are not equal.
        return Objects.equals(getMessage(), other.getMessage()) && Objects.equals(tripId, other.tripId);
    }

    @Override
    public int hashCode() {
        // Combines the two hashes with factor 31. For example, a null text with trip id "a" gives
        // 0 * 31 + 97 = 97.
        return Objects.hashCode(getMessage()) * 31 + Objects.hashCode(tripId);
    }

    @Override
    public String toString() {
        return "TimeToLeaveMessageTransferObject(message=" + getMessage() + ", tripId=" + tripId + ")";
    }
}
