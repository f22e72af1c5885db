package com.sysalio.connected.internal.security;

import android.os.RemoteException;

/**
 * {@code RemoteSecurityException} is thrown if a remote security call fails.
 */

public class RemoteSecurityException extends RemoteException {

    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = -7641848430483037206L;

    /**
     * Create a new instance.
     * 
     * @param message
     *            the detail message.
     */
    public RemoteSecurityException(String message) {
        super(message);
    }

    /**
     * Create a new instance.
     *
     * @param message
     *            the detail message.
     * @param throwable
     *            generic throwable for detail message.
     */
    public RemoteSecurityException(String message, Throwable throwable) {
        // Only the throwable's message is appended; the throwable itself is not kept as the cause,
        // and a null throwable throws NullPointerException here.
        super(message + " Throwable ErrorMessage: "
                + throwable.getMessage());
    }

}
