/*
 * Runs a function call notification by fetching the CPLC from settings and forwarding it, with the
 * function call id and its service id, to the SKMS client; every outcome, including failures,
 * comes back as a string.
 */
package unnamed;

import com.brilavio.deviceagent.SkmsAgentException;
import com.brilavio.deviceagent.domain.model.payloadvalue.FunctionCallId;

public class FunctionCallTask implements NotificationTask {
    public final DeviceAgentContext agentContext;
    public final FunctionCallId functionCallId;
    public final SkmsClient skmsClient;

    public FunctionCallTask(DeviceAgentContext agentContext, FunctionCallId functionCallId) {
        this.agentContext = agentContext;
        this.functionCallId = functionCallId;
        this.skmsClient = agentContext.getSkmsClient();
    }

    @Override
    public Object execute() {
        return retrieveCplc();
    }

    public String retrieveCplc() {
        // An absent CPLC yields a fixed message without calling the client; a SkmsAgentException
        // from fetching becomes a returned message.
        try {
            return (String) agentContext.getSettings().fetchCplc()
                    .map((com.annimon.stream.function.Function<String, String>) this::sendFunctionCallId)
                    .orElse("Unable to retrieve CPLC");
        } catch (SkmsAgentException e) {
            return "SkmsAgentException when retrieving CPLC: " + e.getMessage();
        }
    }

    public final String sendFunctionCallId(String cplc) {
        try {
            return skmsClient.sendFunctionCallId(functionCallId.getValue(), functionCallId.getService().getId(), cplc);
        } catch (SkmsAgentException e) {
            return "SkmsAgentException when sending functionCallId: " + e.getMessage();
        }

    }
}
