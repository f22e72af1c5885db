package unnamed;

import com.brilavio.deviceagent.DeviceAgentListener;
import com.brilavio.deviceagent.domain.model.payloadvalue.RegistrationFailure;
import com.brilavio.deviceagent.error.DAInternalError;

/**
 *  notify app if registration failed
 */
public class RegistrationFailureTask implements NotificationTask {
    public final DeviceAgentListener listener;
    public final RegistrationFailure failure;

    /**
     * constructor
     * @param context agent context supplying the listener
     * @param failure registration failure
     */
    public RegistrationFailureTask(DeviceAgentContext context, RegistrationFailure failure) {
        super();
        this.listener = context.getDeviceAgentListener();
        this.failure = failure;
    }

    @Override
    public Object execute() {
        // Returns the boxed status code of the reported failure.
        return reportFailure();
    }

    /**
     * report failure
     * @return the status code of the failure
     */
    public Integer reportFailure() {
        // The listener is captured at construction, so a listener changed on the context later is
        // not used here.
        this.listener.internalError(new DAInternalError(failure.getStatus().getCode(), failure.getStatus().getMessage()));
        // Status must be non-null, or both the report and the return throw.
        return failure.getStatus().getCode();
    }

}
