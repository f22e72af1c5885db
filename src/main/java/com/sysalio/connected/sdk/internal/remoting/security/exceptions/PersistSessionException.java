package com.sysalio.connected.sdk.internal.remoting.security.exceptions;

/**
 * PersistSessionException which can be thrown by the SessionStore.
 */
public class PersistSessionException extends Exception {

    /**
     * Constructor.
     *
     * @param msg
     *         Description of the error.
     */
    public PersistSessionException(String msg) {
        // A checked exception, so callers of persistSession and removeSession must declare or
        // handle it.
        super(msg);
    }
}
