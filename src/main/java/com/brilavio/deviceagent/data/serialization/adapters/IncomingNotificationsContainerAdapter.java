/*
 * Wraps and unwraps the list of incoming notifications held by
 * NotificationsContainer<IncomingNotification>. MoshiNotificationsParser reaches these methods by
 * asking for that parameterized type, and the list elements are handled by the adapters registered
 * alongside this one.
 */
package com.brilavio.deviceagent.data.serialization.adapters;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;
import com.brilavio.deviceagent.data.serialization.model.IncomingNotificationsContainerJson;
import com.brilavio.deviceagent.domain.model.IncomingNotification;
import com.brilavio.deviceagent.domain.model.NotificationsContainer;

public class IncomingNotificationsContainerAdapter {

    @FromJson
    public NotificationsContainer<IncomingNotification> fromJson(IncomingNotificationsContainerJson jsonSubs) {
        return new NotificationsContainer<>(jsonSubs.notifications);
    }

    @ToJson
    public IncomingNotificationsContainerJson toJson(NotificationsContainer<IncomingNotification> container) {
        return new IncomingNotificationsContainerJson(container.getNotifications());
    }
}
