/*
 * Forwards a delivery failure to the device agent listener by turning the failure's status code
 * and message into a DAInternalError when invoke runs.
 */
package unnamed;

import com.brilavio.deviceagent.DeviceAgentListener;
import com.brilavio.deviceagent.domain.model.payloadvalue.DeliveryFailure;
import com.brilavio.deviceagent.error.DAInternalError;

/**
 * Reports a delivery failure to the listener as an internal error.
 */
public class DeliveryFailureHandler implements Callback2 {

  public DeliveryFailure failure;
  public DeviceAgentListener listener;

  /**
   * The listener is read from the context once, here, so a listener set on the context later is
   * not used by this handler.
   */
  public DeliveryFailureHandler(DeviceAgentContext agentContext, DeliveryFailure failure) {
    this.listener = agentContext.getDeviceAgentListener();
    this.failure = failure;
  }

  @Override
  public void invoke() {
    listener.internalError(
        new DAInternalError(failure.getStatus().getCode(), failure.getStatus().getMessage()));
  }
}
