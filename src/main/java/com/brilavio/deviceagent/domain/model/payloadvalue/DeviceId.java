/*
 * Payload value for a device id message, holding only a Status with the server's code and message.
 */
package com.brilavio.deviceagent.domain.model.payloadvalue;

import com.brilavio.deviceagent.domain.model.PayloadValue;

public class DeviceId extends PayloadValue {

    public final Status status;

    public DeviceId(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
