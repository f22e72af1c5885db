/*
 * Checked exception holding a required message; equals, hashCode and toString all derive from that
 * message alone, so it can be compared like a value.
 */
package de.torvatec.connected.lib.remote_software_update.coordinator;

import kotlin.jvm.internal.Intrinsics;

public final class RsuChunkNotFoundException extends Exception {
    private final String message;

    @Override
    public String getMessage() {
        return this.message;
    }


    /**
     * A null message is refused with an exception; getMessage reads the field set here, not the
     * text kept by the superclass.
     */
    public RsuChunkNotFoundException(String message) {
        super();
        Intrinsics.checkParameterIsNotNull(message, "message");
        this.message = message;
    }


    @Override
    public boolean equals(Object obj) {
        if(this != obj) {
            if(obj instanceof RsuChunkNotFoundException) {
                RsuChunkNotFoundException other = (RsuChunkNotFoundException)obj;
                // Compares message text, not identity: two new instances made from "missing" are
                // equal and have the same hash code.
                if(Intrinsics.areEqual((Object)this.getMessage(), (Object)other.getMessage())) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String message = this.getMessage();
        return message != null?message.hashCode():0;
    }

    @Override
    public String toString() {
        return "RsuChunkNotFoundException(message=" + this.getMessage() + ")";
    }
}
