/*
 * Handles a device id status received as a payload by reporting it to the DeviceAgentListener,
 * mapping each known status code to one listener callback. On code 0 it also takes any pending
 * NotifyDeviceId from storage, stores it as the current one and then calls reset on the storage.
 */
package unnamed;

import com.brilavio.deviceagent.DeviceAgentListener;
import com.brilavio.deviceagent.domain.model.payloadvalue.DeviceId;
import com.brilavio.deviceagent.domain.model.payloadvalue.NotifyDeviceId;
import com.brilavio.deviceagent.error.DAAuthenticationError;
import com.brilavio.deviceagent.error.DAInvalidDataError;
import com.brilavio.deviceagent.error.DASecureElementError;

public class DeviceIdInteractor implements Callback2 {

    /**
     * The tag uses ScriptExecutor's simple name, so log lines from here appear under that name.
     */
    public static final String tag = ScriptExecutor.class.getSimpleName();

    public final DeviceAgentListener listener;
    public final NotifyDeviceIdStorage storage;
    public final DeviceId deviceId;

    public DeviceIdInteractor(DeviceAgentContext context, DeviceId deviceId) {
        this.listener = context.getDeviceAgentListener();
        this.storage = context.getNotifyDeviceIdStorage();
        this.deviceId = deviceId;
    }

    @Override
    public void invoke() {
        int code = deviceId.getStatus().getCode();

        // Example: code 12 with message m calls secureElementError(new DASecureElementError(12,
        // m)); code 2 calls authenticationError; an unlisted code such as 7 reaches default and is
        // only logged.
        switch (code) {
            case 0:
                listener.deviceIdStatus(code);
                break;

            // Secure element errors
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
                listener.secureElementError(new DASecureElementError(code, deviceId.getStatus().getMessage()));
                break;

            case 1:
                listener.internalError(DAInvalidDataError.NOTIFY_DEVICE_ID_WRONG_FORMAT);
                break;
            case 2:
                listener.authenticationError(new DAAuthenticationError(code, deviceId.getStatus().getMessage()));
                break;
            case 99:
                listener.internalError(DAInvalidDataError.NOTIFY_DEVICE_ID_TSM_INTERNAL_ERROR);
                break;

            default:
                AgentLogger.error(tag, "DeviceId unknown status code: " + code + " with notification message: " + deviceId.getStatus().getMessage());
                break;
        }

        // This runs after the switch only when the status code reports success.
        if (code == 0) {
            storage.getPendingNotifyDeviceId()
                    .ifPresent(this::onNotifyDeviceId);
        }

    }

    private void onNotifyDeviceId(NotifyDeviceId notifyDeviceId) {
        // Runs only when storage held a pending value, through ifPresent in invoke; the value is
        // stored before reset is called.
        storage.setNotifyDeviceId(notifyDeviceId);
        storage.reset();

    }

}
