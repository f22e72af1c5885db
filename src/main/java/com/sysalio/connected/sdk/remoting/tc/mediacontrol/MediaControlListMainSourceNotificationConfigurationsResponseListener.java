/*
 * Declares the reply callback for a source's notification configurations; MediaControlAdapter's
 * requestListMainSourceNotificationConfigurations takes it, and it receives the source id, the
 * collection and a CommonApiError.
 */
package com.sysalio.connected.sdk.remoting.tc.mediacontrol;

import com.sysalio.connected.sdk.remoting.tc.structs.MediaControlNotificationConfigurationWrapper;
import com.sysalio.messaging.HeadUnitTypes;

import java.util.Collection;

public interface MediaControlListMainSourceNotificationConfigurationsResponseListener {
    public abstract void onListMainSourceNotificationConfigurationsResponse(Integer sourceId,
            Collection<MediaControlNotificationConfigurationWrapper> configurations, HeadUnitTypes.CommonApiError error);
}
