/*
 * Holds the text of one push message, which the parser builds for the BASIC type. Equality, hash
 * code and string form all come from that single text, so two instances with equal text can stand
 * in for each other as map or set keys.
 */
package de.torvatec.connected.lib.notifications.push.message;

import kotlin.jvm.internal.Intrinsics;

public final class BasicMessageTransferObject extends PushMessageTransferObject {
    private final String message;

    public BasicMessageTransferObject(String message) {
        super(null);
        this.message = message;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    @Override
    public boolean equals(Object other) {
        // Returns true at once for the same reference. Otherwise only another
        // BasicMessageTransferObject with an equal message matches, and Intrinsics.areEqual treats
        // two null messages as equal.
        if (this != other) {
            if (other instanceof BasicMessageTransferObject) {
                BasicMessageTransferObject basicMessageTransferObject = (BasicMessageTransferObject) other;
                if (Intrinsics.areEqual(getMessage(), basicMessageTransferObject.getMessage())) {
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
        // A null message hashes to 0, which keeps hashCode consistent with equals for the all-null
        // case.
        return message != null ? message.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "BasicMessageTransferObject(message=" + getMessage() + ")";
    }

}
