/*
 * Payload value reporting the end of an operation: which OperationType finished, and whether it
 * ended in SUCCESS or FAILURE.
 */
package com.brilavio.deviceagent.domain.model.payloadvalue;

import com.brilavio.deviceagent.OperationType;
import com.brilavio.deviceagent.domain.model.PayloadValue;

public class OperationEnd extends PayloadValue {

    public enum OperationEndStatus { SUCCESS, FAILURE }

    public final OperationType operation;
    public final OperationEndStatus status;

    public OperationEnd(OperationType operation, OperationEndStatus status) {
        this.operation = operation;
        this.status = status;
    }

    public OperationType getOperation() {
        return operation;
    }

    public OperationEndStatus getStatus() {
        return status;
    }
}
