package com.sysalio.connected.sdk.util.optional;

/**
 * Exception to notify a developer for a not called method {@link Optional#isPresent()}.
 * 
 */
class NotCheckedException extends RuntimeException {

    /**
     * Instance of {@link NotCheckedException} will be created.
     * 
     * @param message additional message.
     */
    public NotCheckedException(String message) {
        // Unchecked, so callers of get() need not declare it.
        super(message);
    }
}
