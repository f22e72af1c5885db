package com.sysalio.connected.internal.remoting;

import com.sysalio.connected.CarException;

/**
 * Thrown when communication with the car fails; adapters declare it on every remote call that can
 * fail this way.
 */
public class ConnectionException extends CarException {

    /**
     * Constructs a new instance with the given message and cause.
     * 
     * @param message The detail message which is saved for later retrieval by the {@link #getMessage()} method.
     * @param cause THe cause as saved for later retrieval by the {@link #getCause()} method.
     */
    public ConnectionException(String message, Throwable cause) {
        // Both message and cause are passed unchanged to CarException.
        super(message, cause);
    }

    /**
     * Instantiates with the specified message.
     * 
     * @param message The detail message.
     */
    public ConnectionException(String message) {
        // Used when there is no underlying exception to wrap.
        super(message);
    }

    /**
     * Instantiates the root cause.
     * 
     * @param cause The cause.
     */
    public ConnectionException(Throwable cause) {
        // Used to wrap a lower level failure without a message of its own.
        super(cause);
    }
}
