package com.sysalio.connected.internal.remoting;

import com.sysalio.connected.CarException;

/**
 * Thrown when the car refuses a call for lack of permission; most adapter methods declare it next
 * to ConnectionException.
 */
public class PermissionDeniedException extends CarException {

    /**
     * Constructs a new instance with the given message and cause.
     * 
     * @param message The detail message which is saved for later retrieval by the {@link #getMessage()} method.
     * @param cause THe cause as saved for later retrieval by the {@link #getCause()} method.
     */
    public PermissionDeniedException(String message, Throwable cause) {
        // Both message and cause are passed unchanged to CarException.
        super(message, cause);
    }

    /**
     * Instantiates with the specified message.
     * 
     * @param message The detail message.
     */
    public PermissionDeniedException(String message) {
        // Used when there is no underlying exception to wrap.
        super(message);
    }

    /**
     * Instantiates the root cause.
     * 
     * @param cause The cause.
     */
    public PermissionDeniedException(Throwable cause) {
        // Used to wrap a lower level failure without a message of its own.
        super(cause);
    }
}
