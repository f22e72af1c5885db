/*
 * Reaches the listener through internalError, since this class extends DAInternalError.
 */
package com.brilavio.deviceagent.error;

public class DAInvalidDataError extends DAInternalError {

    /**
     * Single shared instances for the two NotifyDeviceId failures, so every use hands out the same
     * object.
     */
    public static final DAInvalidDataError NOTIFY_DEVICE_ID_WRONG_FORMAT = new DAInvalidDataError(1, "NotifyDeviceId has a wrong format");
    public static final DAInvalidDataError NOTIFY_DEVICE_ID_TSM_INTERNAL_ERROR = new DAInvalidDataError(99, "TSM internal error on NotifyDeviceId");

    public DAInvalidDataError(int errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }
}
