/*
 * Checked exception that carries a mandatory message and behaves as a value: two instances are
 * equal and hash alike exactly when their messages match.
 */
package de.torvatec.connected.lib.remote_software_update.coordinator;

import kotlin.jvm.internal.Intrinsics;

public final class RsuChunkDeletionException extends Exception {
    private final String message;

    @Override
    public String getMessage() {
        return this.message;
    }


    /**
     * Rejects a null message with an exception; the text lives in this class's own field, which
     * getMessage returns, not in the superclass.
     */
    public RsuChunkDeletionException(String message) {
        super();
        Intrinsics.checkParameterIsNotNull(message, "message");
        this.message = message;
    }


    @Override
    public boolean equals(Object obj) {
        if(this != obj) {
            if(obj instanceof RsuChunkDeletionException) {
                RsuChunkDeletionException other = (RsuChunkDeletionException)obj;
                // Equal by content: two separately built instances with message "x" compare equal.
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
        return "RsuChunkDeletionException(message=" + this.getMessage() + ")";
    }
}
