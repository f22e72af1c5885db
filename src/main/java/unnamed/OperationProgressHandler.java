/*
 * Passes the step carried by an OperationProgress payload on to the agent listener when invoked.
 * The listener is read from the context once, at construction, so a listener that the context gets
 * later is not the one this handler calls. Nothing is returned to the caller.
 */
package unnamed;

import com.brilavio.deviceagent.DeviceAgentListener;
import com.brilavio.deviceagent.domain.model.payloadvalue.OperationProgress;

/**
 * Reports the deployment step of a running operation to the listener.
 */
public class OperationProgressHandler implements Callback2 {

    /**
     * Payload whose getStep() result is reported on each invoke.
     */
    public final OperationProgress operationProgress;
    public final DeviceAgentListener deviceAgentListener;

    public OperationProgressHandler(DeviceAgentContext agentContext, OperationProgress operationProgress) {
        this.deviceAgentListener = agentContext.getDeviceAgentListener();
        this.operationProgress = operationProgress;
    }

    @Override
    public void invoke() {
        // Each call reports the step again, so calling invoke twice gives two notifications.
        deviceAgentListener.notifyDeploymentStepProcessing(operationProgress.getStep());
    }
}
