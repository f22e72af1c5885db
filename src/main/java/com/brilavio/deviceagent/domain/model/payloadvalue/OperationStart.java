/*
 * Payload value announcing that an operation of the given OperationType has begun; it carries
 * nothing else.
 */
package com.brilavio.deviceagent.domain.model.payloadvalue;

import com.brilavio.deviceagent.OperationType;
import com.brilavio.deviceagent.domain.model.PayloadValue;

public class OperationStart extends PayloadValue {

    public final OperationType operation;

    public OperationStart(OperationType operation) {
        this.operation = operation;
    }

    public OperationType getOperation() {
        return operation;
    }
}
