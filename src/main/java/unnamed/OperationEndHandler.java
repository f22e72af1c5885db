/*
 * Reports an operation end to the device agent listener as the operation plus a success flag and
 * returns an INTERRUPTED processing result.
 */
package unnamed;

import com.brilavio.deviceagent.DeviceAgentListener;
import com.brilavio.deviceagent.domain.model.payloadvalue.OperationEnd;

public class OperationEndHandler implements NotificationTask {

    public OperationEnd operationEnd;
    public final DeviceAgentListener deviceAgentListener;

    public OperationEndHandler(DeviceAgentContext agentContext, OperationEnd operationEnd) {
        this.deviceAgentListener = agentContext.getDeviceAgentListener();
        this.operationEnd = operationEnd;
    }

    @Override
    public Object execute() {
        return notifyOperationEnd();
    }

    public ProcessingResult notifyOperationEnd() {

        // Only SUCCESS counts as true; every other status is reported as false.
        boolean status = operationEnd.getStatus() == OperationEnd.OperationEndStatus.SUCCESS;
        deviceAgentListener.notifyOperationEnd(operationEnd.getOperation(), status);
        // Always INTERRUPTED, whatever the status was.
        return new ProcessingResult(ContinuationState.INTERRUPTED);
    }
}
