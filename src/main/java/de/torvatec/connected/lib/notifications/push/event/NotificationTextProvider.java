/*
 * Maps a push event type to its notification text resource id.
 */
package de.torvatec.connected.lib.notifications.push.event;

public interface NotificationTextProvider {

  int getTextResId(PushEventType type);
}
