/*
 * JSON wrapper holding a list of incoming notifications under a single notifications field.
 */
package com.brilavio.deviceagent.data.serialization.model;

import com.brilavio.deviceagent.domain.model.IncomingNotification;

import java.util.List;

public class IncomingNotificationsContainerJson {
	public List<IncomingNotification> notifications;

	public IncomingNotificationsContainerJson(List<IncomingNotification> notifications) {
		this.notifications = notifications;
	}
}
