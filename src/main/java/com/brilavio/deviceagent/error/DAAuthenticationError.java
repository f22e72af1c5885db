/*
 * Reaches the application through the listener's authenticationError and adds nothing to DAError.
 */
package com.brilavio.deviceagent.error;

public class DAAuthenticationError extends DAError {
    public DAAuthenticationError(int errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }
}
