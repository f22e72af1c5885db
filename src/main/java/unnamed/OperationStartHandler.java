/*
 * Tells the agent listener which operation a payload starts, then hands back a ProcessingResult in
 * the CONTINUE state. The listener is taken from the context at construction, not at execute time.
 */
package unnamed;

import com.brilavio.deviceagent.DeviceAgentListener;
import com.brilavio.deviceagent.domain.model.payloadvalue.OperationStart;

/**
 * Reports the start of an operation to the listener; processing goes on.
 */
public class OperationStartHandler implements NotificationTask {

    public final OperationStart operationStart;
    public final DeviceAgentListener deviceAgentListener;

    public OperationStartHandler(DeviceAgentContext agentContext, OperationStart operationStart) {
        this.deviceAgentListener = agentContext.getDeviceAgentListener();
        this.operationStart = operationStart;
    }

    @Override
    public Object execute() {
        deviceAgentListener.notifyOperationStart(operationStart.getOperation());
        // A fresh result per call, so no state is shared between runs.
        return new ProcessingResult(ContinuationState.CONTINUE);
    }
}
