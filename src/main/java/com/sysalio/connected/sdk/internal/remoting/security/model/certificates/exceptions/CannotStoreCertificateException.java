package com.sysalio.connected.sdk.internal.remoting.security.model.certificates.exceptions;

/**
 * Exception thrown by the CertificateStore when a certificate cannot be stored.
 */
public class CannotStoreCertificateException extends Exception {

    /**
     * Standard Constructor.
     *
     * @param message
     *         Description of the error.
     */
    public CannotStoreCertificateException(String message) {
        super(message);
    }

    /**
     * Standard Constructor.
     *
     * @param message
     *         Description of the error.
     * @param throwable
     *         The cause of the error.
     */
    public CannotStoreCertificateException(final String message, final Throwable throwable) {
        super(message, throwable);

    }

    /**
     * Constructor which takes the message of the given exception.
     *
     * @param cause
     *         The exception whose message is used.
     */
    public CannotStoreCertificateException(Exception cause) {
        // Only the message is copied and the cause is not attached; pass the exception to the
        // two-argument constructor to keep its stack trace.
        super(cause.getMessage());
    }
}
