/*
 * Passed to the listener's networkError; SERVER_EXCEPTION, with code 50, is a single shared
 * instance.
 */
package com.brilavio.deviceagent.error;

public class DANetworkError extends DAError {

    public static final DANetworkError SERVER_EXCEPTION = new DANetworkError(50, "Notification server answered with an error");

    public DANetworkError(int errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }
}
