/*
 * Wraps and unwraps the outgoing notification list held by
 * NotificationsContainer<OutgoingNotification>. serializeOutgoingNotification and
 * deserializeOutgoingNotification reach these methods by asking Moshi for that parameterized type.
 */
package com.brilavio.deviceagent.data.serialization.adapters;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;
import com.brilavio.deviceagent.data.serialization.model.OutgoingNotificationsContainerJson;
import com.brilavio.deviceagent.domain.model.NotificationsContainer;
import com.brilavio.deviceagent.domain.model.OutgoingNotification;

public class OutgoingNotificationsContainerAdapter {

    @ToJson
    public OutgoingNotificationsContainerJson toJson(NotificationsContainer<OutgoingNotification> container) {
        return new OutgoingNotificationsContainerJson(container.getNotifications());
    }

    @FromJson
    public NotificationsContainer<OutgoingNotification> toNotificationsContainer(OutgoingNotificationsContainerJson jsonObject) {
        return new NotificationsContainer<>(jsonObject.notifications);
    }

}
