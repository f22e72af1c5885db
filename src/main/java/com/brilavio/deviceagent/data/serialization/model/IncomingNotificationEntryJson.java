/*
 * Pairs one incoming notification with a long expiry timestamp so both are serialized together as
 * one JSON entry.
 */
package com.brilavio.deviceagent.data.serialization.model;

import com.brilavio.deviceagent.domain.model.IncomingNotification;

public class IncomingNotificationEntryJson {
	public IncomingNotification notification;
	public long expiryTimeStamp;

	public IncomingNotificationEntryJson(IncomingNotification notification, long expiryTimeStamp) {
		this.notification = notification;
		this.expiryTimeStamp = expiryTimeStamp;
	}
}
