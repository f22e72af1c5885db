/*
 * Passed to the listener's internalError; DAInvalidDataError and DANotificationError extend it and
 * arrive the same way.
 */
package com.brilavio.deviceagent.error;

public class DAInternalError extends DAError {
    public DAInternalError(int errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }
}
