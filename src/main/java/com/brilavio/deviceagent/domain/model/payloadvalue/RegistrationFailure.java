/*
 * Payload value for a failed registration, holding only the Status code and message the server
 * reported.
 */
package com.brilavio.deviceagent.domain.model.payloadvalue;

import com.brilavio.deviceagent.domain.model.PayloadValue;

public class RegistrationFailure extends PayloadValue {

    public final Status status;

    public RegistrationFailure(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
