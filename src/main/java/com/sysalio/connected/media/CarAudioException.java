package com.sysalio.connected.media;

import com.sysalio.connected.CarException;

/**
 * Thrown to indicate that a particular request is invalid for the current
 * connected unit or the application.
 * 
 */
public class CarAudioException extends CarException {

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
    public CarAudioException(String detailMessage, Throwable throwable) {
        // Delegates to CarException (com.sysalio.connected), not to the sdk class of the same
        // name, so whether this is checked follows that parent.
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
    public CarAudioException(String detailMessage) {
        // Leaves the cause unset; use the two-argument form when wrapping another failure so its
        // stack trace is kept.
        super(detailMessage);
    }

    /**
     * Constructs a {@code CarException} with the cause.
     * <p>
     * The detail message string is saved for later retrieval by the
     * {@link #getMessage()} method.
     * @param throwable the cause.
     */
    public CarAudioException(Throwable throwable) {
        // The cause is passed on unchanged, so callers that catch this can still reach the
        // underlying failure through getCause().
        super(throwable);
    }

}
