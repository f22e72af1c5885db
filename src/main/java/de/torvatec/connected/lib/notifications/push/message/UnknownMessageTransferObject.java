/*
 * Carries the text of a push message whose type matched no more specific transfer object. It
 * passes null to the parent constructor and stores only the message, so equality, hashing and the
 * string form all depend on that one value.
 */
package de.torvatec.connected.lib.notifications.push.message;

import kotlin.jvm.internal.Intrinsics;

/**
 * Transfer object for push messages of an unknown type.
 */
public final class UnknownMessageTransferObject extends PushMessageTransferObject {

    private final String message;

    public UnknownMessageTransferObject(String message) {
        super(null);
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }

    /**
     * Equal when both messages are null or are equal strings; hashCode maps a null message to 0 so
     * that it stays consistent with this rule.
     */
    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof UnknownMessageTransferObject
                && Intrinsics.areEqual((Object) getMessage(), (Object) ((UnknownMessageTransferObject) other).getMessage());
    }

    @Override
    public int hashCode() {
        String message = getMessage();
        return message != null ? message.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "UnknownMessageTransferObject(message=" + getMessage() + ")";
    }
}
