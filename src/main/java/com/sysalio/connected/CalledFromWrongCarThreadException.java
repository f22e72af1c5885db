/*
 * An unchecked exception that carries only a message, so callers need not declare it.
 */
package com.sysalio.connected;

/**
 * Thrown when the car connection is used from another thread than the car thread of its
 * application; post the call with CarContext.runOnCarThread instead.
 */
public class CalledFromWrongCarThreadException extends RuntimeException {

    /**
     * A fixed serial id, because RuntimeException is Serializable.
     */
    private static final long serialVersionUID = 1L;

    public CalledFromWrongCarThreadException(String message) {
        super(message);
    }
}
