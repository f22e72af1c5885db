package com.sysalio.connected.sdk.internal.connectivity.connectionstate;

import java.io.Serializable;
import java.util.Map;

/**
 * This class shall send out the internal Connection Event accross the whole
 * SDK.
 * <p/>
 */
public interface InternalConnectionEventNotifier {

  /**
   * @param event an {@link InternalConnectionEvent}
   * @param data the dataBundle for {@link InternalConnectionEvent}
   */
  void sendNotification(InternalConnectionEvent event, Map<String, Serializable> data);
}
