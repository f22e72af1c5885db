/*
 * Holds an optional message for JOURNEY_UPDATE pushes. The parser builds it through the defaults
 * constructor with mask 1, so its message ends up null. Equality, hash code and toString depend
 * only on that message, so all such instances with a null message are equal to each other.
 */
package de.torvatec.connected.lib.notifications.push.message;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class JourneyUpdateMessageTransferObject extends PushMessageTransferObject {
    private final String message;

    /**
     * Delegates to the defaults constructor with mask 1, which sets bit 0 and yields a null
     * message.
     */
    public JourneyUpdateMessageTransferObject() {
        this(null, 1, null);
    }

    // bit 0 of the mask set means the message falls back to its default (null)
    public JourneyUpdateMessageTransferObject(String message, int mask, DefaultConstructorMarker marker) {
        // The marker argument is ignored. For example, mask 2 has bit 0 clear and keeps the given
        // message, while mask 3 has it set and yields null.
        this((mask & 1) != 0 ? (String) null : message);
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    public JourneyUpdateMessageTransferObject(String message) {
        super(null);
        this.message = message;
    }


    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof JourneyUpdateMessageTransferObject) {
                JourneyUpdateMessageTransferObject journeyUpdateMessageTransferObject = (JourneyUpdateMessageTransferObject) other;
                // Only another JourneyUpdateMessageTransferObject can match, and two null messages
                // count as equal.
                if (Intrinsics.areEqual(getMessage(), journeyUpdateMessageTransferObject.getMessage())) {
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
        // Two instances with a null message both hash to 0, which matches equals treating them as
        // the same.
        return message != null ? message.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "JourneyUpdateMessageTransferObject(message=" + getMessage() + ")";
    }

}
