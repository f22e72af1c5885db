/*
 * Declares the reply callback for a sink's notification configurations; MediaControlAdapter's
 * requestListMainSinkNotificationConfigurations takes it, and it receives the sink id, the
 * collection and a CommonApiError together.
 */
package com.sysalio.connected.sdk.remoting.tc.mediacontrol;

import com.sysalio.connected.sdk.remoting.tc.structs.MediaControlNotificationConfigurationWrapper;
import com.sysalio.messaging.HeadUnitTypes;

import java.util.Collection;

public interface MediaControlListMainSinkNotificationConfigurationsResponseListener {
    public abstract void onListMainSinkNotificationConfigurationsResponse(Integer sinkId,
            Collection<MediaControlNotificationConfigurationWrapper> configurations, HeadUnitTypes.CommonApiError error);
}
