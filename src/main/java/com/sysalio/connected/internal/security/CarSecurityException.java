package com.sysalio.connected.internal.security;

import com.sysalio.connected.CarException;

/**
 * {@code CarSecurityException} is thrown if a security check fails.
 */

public class CarSecurityException extends CarException {

    /**
     * Create a new instance.
     * 
     * @param message
     *            the detail message.
     * @param cause
     *            the reason.
     */
    public CarSecurityException(String message, Throwable cause) {
        // Each constructor only forwards to the base class and adds no state.
        super(message, cause);
    }

    /**
     * Create a new instance.
     * 
     * @param message
     *            the detail message.
     */
    public CarSecurityException(String message) {
        super(message);
    }

    /**
     * Create a new instance.
     * 
     * @param cause
     *            the reason.
     */
    public CarSecurityException(Throwable cause) {
        super(cause);
    }

}
