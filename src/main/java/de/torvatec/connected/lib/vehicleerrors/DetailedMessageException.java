package de.torvatec.connected.lib.vehicleerrors;

/**
 * Exception whose message is kept only in its own field, not passed to the superclass.
 */
public final class DetailedMessageException extends Exception {
    private final String message;

    /**
     * The superclass gets no message, so only the override below reports it.
     */
    public DetailedMessageException(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return this.message;
    }
}
