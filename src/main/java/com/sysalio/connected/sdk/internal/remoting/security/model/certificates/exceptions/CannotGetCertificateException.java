package com.sysalio.connected.sdk.internal.remoting.security.model.certificates.exceptions;

import java.security.KeyStoreException;

/**
 * Exception thrown when a certificate cannot be retrieved.
 */
public class CannotGetCertificateException extends Exception {

    /**
     * Constructor which takes a KeyStoreException as parameter.
     *
     * @param cause
     *         The key store exception that occurred.
     */
    public CannotGetCertificateException(KeyStoreException cause) {
        // Only the message text is kept and the KeyStoreException is not set as the cause, so its
        // stack trace is lost; a null cause throws NullPointerException here.
        super("KeyStoreException : " + cause.getMessage());
    }

    /**
     * Constructor.
     *
     * @param message
     *         Description of the error.
     */
    public CannotGetCertificateException(String message) {
        super(message);
    }
}
