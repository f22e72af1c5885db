/*
 * JSON wrapper holding a list of outgoing notifications under a single notifications field.
 */
package com.brilavio.deviceagent.data.serialization.model;

import com.brilavio.deviceagent.domain.model.OutgoingNotification;

import java.util.List;

public class OutgoingNotificationsContainerJson {
	public List<OutgoingNotification> notifications;

	public OutgoingNotificationsContainerJson(List<OutgoingNotification> notifications) {
		this.notifications = notifications;
	}
}
