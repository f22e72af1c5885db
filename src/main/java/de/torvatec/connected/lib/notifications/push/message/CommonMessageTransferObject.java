/*
 * Holds the text of one push message, which the parser builds for the COMMON type. Equality, hash
 * code and toString all come from the message alone, so instances with the same text compare equal
 * and hash alike.
 */
package de.torvatec.connected.lib.notifications.push.message;

import kotlin.jvm.internal.Intrinsics;

public final class CommonMessageTransferObject extends PushMessageTransferObject {
    private final String message;

    public CommonMessageTransferObject(String message) {
        super(null);
        this.message = message;
    }

    @Override
    public String getMessage() {
        return this.message;
    }


    @Override
    public boolean equals(Object other) {
        // Returns true at once for the same reference. Because the class is final, the instanceof
        // test means a BasicMessageTransferObject with identical text is still unequal to this
        // one.
        if (this != other) {
            if (other instanceof CommonMessageTransferObject) {
                CommonMessageTransferObject commonMessageTransferObject = (CommonMessageTransferObject) other;
                if (Intrinsics.areEqual(getMessage(), commonMessageTransferObject.getMessage())) {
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
        // A null message maps to hash 0, and any non-null text uses String.hashCode, so equal
        // messages always give equal hashes.
        return message != null ? message.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "CommonMessageTransferObject(message=" + getMessage() + ")";
    }

}
