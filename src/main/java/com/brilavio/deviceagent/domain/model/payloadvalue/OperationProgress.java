/*
 * Payload value reporting which DeploymentStep an operation of the given OperationType has
 * reached; the listener's notifyDeploymentStepProcessing takes the same enum.
 */
package com.brilavio.deviceagent.domain.model.payloadvalue;

import com.brilavio.deviceagent.DeploymentStep;
import com.brilavio.deviceagent.OperationType;
import com.brilavio.deviceagent.domain.model.PayloadValue;

public class OperationProgress extends PayloadValue {

    public final OperationType operation;
    public final DeploymentStep step;

    public OperationProgress(OperationType operation, DeploymentStep step) {
        this.operation = operation;
        this.step = step;
    }

    public OperationType getOperation() {
        return operation;
    }

    public DeploymentStep getStep() {
        return step;
    }
}
