/*
 * Throwable subclass carrying a failure message, kept in its own field and also passed to the
 * superclass.
 */
package de.torvatec.connected.lib.remote_software_update.model.failure;

public final class RsuFailureException extends Throwable {
    private final String message;
    @Override
    public String getMessage(){
        return this.message;
    }


    public RsuFailureException(String message) {
        super(message);
        this.message = message;
    }
}
