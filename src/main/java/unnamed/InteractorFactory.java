/*
 * Maps an incoming payload's type to the object that handles it: a NotificationTask from the sync
 * lookup or a Callback2 from the async one. Each branch casts payload.getValue() to the class that
 * the type implies. Most branches pass the shared context, while SSD payloads get only the
 * context's SSD manager. A type missing from the chosen method throws ResponseException, so the
 * caller must use the matching method for each type.
 */
package unnamed;

import com.brilavio.deviceagent.domain.model.Payload;
import com.brilavio.deviceagent.domain.model.payloadvalue.DeliveryFailure;
import com.brilavio.deviceagent.domain.model.payloadvalue.DeviceId;
import com.brilavio.deviceagent.domain.model.payloadvalue.FunctionCallId;
import com.brilavio.deviceagent.domain.model.payloadvalue.OperationEnd;
import com.brilavio.deviceagent.domain.model.payloadvalue.OperationProgress;
import com.brilavio.deviceagent.domain.model.payloadvalue.OperationStart;
import com.brilavio.deviceagent.domain.model.payloadvalue.Pull;
import com.brilavio.deviceagent.domain.model.payloadvalue.RegistrationFailure;
import com.brilavio.deviceagent.domain.model.payloadvalue.RegistrationSuccess;
import com.brilavio.deviceagent.domain.model.payloadvalue.SSDInfo;
import com.brilavio.deviceagent.domain.model.payloadvalue.ScriptsContainer;

public class InteractorFactory {

    public static final String tag = "o1";

    public DeviceAgentContext context;

    public InteractorFactory(DeviceAgentContext context) {
        this.context = context;
    }

    /**
     * A type handled only by the async lookup, such as PULL, throws here with the message
     * "Synchronous interactor for PULL cannot be found".
     */
    public NotificationTask getSyncInteractor(Payload payload) throws ResponseException {

        Payload.Type payloadType = payload.getType();

        AgentLogger.debug(tag, "Retrieving synchronous interactor for " +  payloadType.name() + " payload");

        // The casts rely on each value matching its type; a mismatched value throws
        // ClassCastException instead of ResponseException.
        switch (payloadType) {
            case SCRIPT:
                return new ScriptPayload(context, (ScriptsContainer) payload.getValue());
            case FUNCTION_CALL_ID:
                return new FunctionCallTask(context, (FunctionCallId) payload.getValue());
            case REGISTRATION_FAILURE:
                return new RegistrationFailureTask(context, (RegistrationFailure) payload.getValue());
            case OPERATION_END:
                return new OperationEndHandler(context, (OperationEnd) payload.getValue());
            case OPERATION_START:
                return new OperationStartHandler(context, (OperationStart) payload.getValue());
            case CREATE_SSD:
                return new SsdCreateOperation((SSDInfo) payload.getValue(), context.getSsdManager());
            case DELETE_SSD:
                return new SsdDeleteOperation((SSDInfo) payload.getValue(), context.getSsdManager());
            default:
                throw new ResponseException("Synchronous interactor for " +  payloadType.name() + " cannot be found");
        }

    }

    public Callback2 getAsyncInteractor(Payload payload) throws ResponseException {

        Payload.Type payloadType = payload.getType();

        AgentLogger.debug(tag, "Retrieving asynchronous interactor for " +  payloadType.name() + " payload");

        switch (payloadType) {
            case OPERATION_PROGRESS:
                return new OperationProgressHandler(context, (OperationProgress) payload.getValue());
            case DELIVERY_FAILURE:
                return new DeliveryFailureHandler(context, (DeliveryFailure) payload.getValue());
            case REGISTRATION_SUCCESS:
                // RegistrationSuccessHandler is built without the context.
                return new RegistrationSuccessHandler((RegistrationSuccess) payload.getValue());
            case PULL:
                // PullTask is the only handler that receives this factory along with the context.
                return new PullTask(context, this, (Pull) payload.getValue());
            case DEVICE_ID:
                return new DeviceIdInteractor(context, (DeviceId) payload.getValue());
            default:
                throw new ResponseException("Asynchronous interactor for " +  payloadType.name() + " cannot be found");
        }

    }

}
