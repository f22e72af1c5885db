/*
 * Turns a push message description string into a PushEventType.
 */
package de.torvatec.connected.lib.notifications.push.event;

public interface NotificationTypeParser {

  PushEventType parseType(String description);
}
