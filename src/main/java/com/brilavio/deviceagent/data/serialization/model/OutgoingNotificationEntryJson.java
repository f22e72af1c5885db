/*
 * Pairs one outgoing notification with a long expiry timestamp so both are serialized together as
 * one JSON entry.
 */
package com.brilavio.deviceagent.data.serialization.model;

import com.brilavio.deviceagent.domain.model.OutgoingNotification;

public class OutgoingNotificationEntryJson {
	public OutgoingNotification notification;
	public long expiryTimeStamp;

	public OutgoingNotificationEntryJson(OutgoingNotification notification, long expiryTimeStamp) {
		this.notification = notification;
		this.expiryTimeStamp = expiryTimeStamp;
	}
}
