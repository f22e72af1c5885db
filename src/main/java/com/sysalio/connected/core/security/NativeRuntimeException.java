/*
 * Checked exception carrying only a message; SecurityModule throws it for every refused call.
 */
package com.sysalio.connected.core.security;

/**
 * Thrown by the native modules (security, audio) when a call fails.
 */
public class NativeRuntimeException extends Exception {

    private static final long serialVersionUID = 1L;

    public NativeRuntimeException(String message) {
        super(message);
    }
}
