/*
 * Immutable carrier for a remote service notification's text. The base class receives null and the
 * text is held in this class's own field. Equality and hash code rest on that text alone.
 */
package de.torvatec.connected.lib.notifications.push.message;

import java.util.Objects;

/**
 * Transfer Object for Remote Service push notifications.
 */
public final class RemoteServiceMessage extends PushMessageTransferObject {

    private final String message;

    @Override
    public String getMessage() {
        return message;
    }

    public RemoteServiceMessage(String message) {
        // The base constructor gets null, so the overridden getMessage is the only source of the
        // text.
        super(null);
        this.message = message;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RemoteServiceMessage)) {
            return false;
        }
        RemoteServiceMessage other = (RemoteServiceMessage) o;
        return Objects.equals(getMessage(), other.getMessage());
    }

    @Override
    public int hashCode() {
        // A null text hashes to 0, matching equals, which treats two null texts as equal.
        return Objects.hashCode(getMessage());
    }

    @Override
    public String toString() {
        return "RemoteServiceMessageTransferObject(message=" + getMessage() + ")";
    }
}
