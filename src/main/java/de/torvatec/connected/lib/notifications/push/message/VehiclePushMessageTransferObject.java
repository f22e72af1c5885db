/*
 * Holds the text of a push the parser classifies as VEHICLE_PUSH. The message is the only state,
 * so equality, hash code and toString depend on it alone, and instances with equal text are
 * interchangeable.
 */
package de.torvatec.connected.lib.notifications.push.message;

import kotlin.jvm.internal.Intrinsics;

public final class VehiclePushMessageTransferObject extends PushMessageTransferObject {
    private final String message;

    public VehiclePushMessageTransferObject(String message) {
        super(null);
        this.message = message;
    }

    @Override
    public String getMessage() {
        return this.message;
    }


    @Override
    public boolean equals(Object other) {
        // Returns true at once for the same reference. Otherwise it matches only another
        // VehiclePushMessageTransferObject with an equal message, where two nulls count as equal.
        if (this != other) {
            if (other instanceof VehiclePushMessageTransferObject) {
                VehiclePushMessageTransferObject vehiclePushMessageTransferObject = (VehiclePushMessageTransferObject) other;
                if (Intrinsics.areEqual(getMessage(), vehiclePushMessageTransferObject.getMessage())) {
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
        // A null message hashes to 0, so all null-message instances share one hash, as equals
        // requires.
        return message != null ? message.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "VehiclePushMessageTransferObject(message=" + getMessage() + ")";
    }

}
