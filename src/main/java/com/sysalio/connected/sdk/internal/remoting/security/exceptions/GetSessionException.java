package com.sysalio.connected.sdk.internal.remoting.security.exceptions;

/**
 * GetSessionException which can be thrown by the SessionStore.
 */
public class GetSessionException extends Throwable {

    /**
     * Constructor with a message.
     *
     * @param msg
     *         Description of the error.
     */
    public GetSessionException(String msg) {
        // This extends Throwable, not Exception, so a catch (Exception e) block does not catch it.
        super(msg);
    }
}
