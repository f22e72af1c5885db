package com.sysalio.connected.sdk;

/**
 * An abstract base class from which thrown exceptions should be derived from.
 *
 * @see RuntimeException
 */
public abstract class CarException extends RuntimeException {

    /**
     * Constructs a {@code CarException} with the detail message
     * and cause. Note that the detail message associated with {@code cause} is
     * <em>not</em> automatically incorporated into this exception's detail
     * message.
     * <p>
     * The detail message string is saved for later retrieval by the
     * {@link #getMessage()} method.
     *
     * @param detailMessage the detail message.
     * @param throwable the cause.
     */
    public CarException(String detailMessage, Throwable throwable) {
        // The cause's message is not copied into this exception's message.
        super(detailMessage, throwable);
    }

    /**
     * Constructs a {@code CarException} with the detail message.
     * <p>
     * The detail message string is saved for later retrieval by the
     * {@link #getMessage()} method.
     * 
     * @param detailMessage The detail message.
     */
    public CarException(String detailMessage) {
        // The cause stays unset and can be attached later with initCause.
        super(detailMessage);
    }

    /**
     * Constructs a {@code CarException} with the cause.
     * <p>
     * The detail message string is saved for later retrieval by the
     * {@link #getMessage()} method.
     * @param throwable the cause.
     */
    public CarException(Throwable throwable) {
        // With only a cause, getMessage returns the cause's toString, or null when the cause is
        // null.
        super(throwable);
    }

}
