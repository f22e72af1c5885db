/*
 * Exception that keeps its message both in the superclass and in its own final field, which
 * getMessage returns.
 */
package de.torvatec.connected.lib.vehicleerrors;

public final class MessageException extends Exception {
    private final String message;

    public MessageException(String message) {
        super(message);
        this.message = message;
    }

    @Override
    public String getMessage() {
        return this.message;
    }
}
