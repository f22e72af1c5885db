/*
 * A plain code-and-message pair shared by DeliveryFailure, DeviceId and RegistrationFailure, fixed
 * after construction.
 */
package com.brilavio.deviceagent.domain.model.payloadvalue;

/**
 * Status code and message the notification server reports.
 */
public class Status {

    public final int code;
    public final String message;

    public Status(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
