/*
 * Payload value for a delivery failure, holding only the Status code and message the server
 * reported.
 */
package com.brilavio.deviceagent.domain.model.payloadvalue;

import com.brilavio.deviceagent.domain.model.PayloadValue;

public class DeliveryFailure extends PayloadValue {

    public final Status status;

    public DeliveryFailure(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
