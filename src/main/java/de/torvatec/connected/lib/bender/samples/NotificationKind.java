/*
 * Two sample notification categories, declared in this order: REMOTE_NOTIFICATIONS, then
 * SMART_ACCESS_NOTIFICATIONS.
 */
package de.torvatec.connected.lib.bender.samples;

public enum NotificationKind {
  REMOTE_NOTIFICATIONS, SMART_ACCESS_NOTIFICATIONS
}
