/*
 * Extends DAInternalError, so it arrives through internalError; NO_SERVER_NOTIFICATIONS is a
 * single shared instance with code 40.
 */
package com.brilavio.deviceagent.error;

public class DANotificationError extends DAInternalError {

    public static final DANotificationError NO_SERVER_NOTIFICATIONS = new DANotificationError(40, "No notifications from the notification server");

    public DANotificationError(int errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }
}
